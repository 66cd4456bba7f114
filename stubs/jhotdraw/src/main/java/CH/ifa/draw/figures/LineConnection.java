/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.figures;

import CH.ifa.draw.framework.ConnectionFigure;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;
import CH.ifa.draw.framework.FigureChangeListener;
import CH.ifa.draw.standard.AbstractFigure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * A line from a start figure to an end figure. Its ends sit on the borders
 * of the two boxes and follow them when they move.
 */
public class LineConnection extends AbstractFigure implements ConnectionFigure, FigureChangeListener {
	private static final long serialVersionUID = 1L;

	private Figure start;
	private Figure end;
	private Point startPoint = new Point();
	private Point endPoint = new Point();
	private ArrowTip startDecoration;
	private ArrowTip endDecoration;

	/** @param d the decoration, or null for none */
	public void setStartDecoration(ArrowTip d) {
		startDecoration = d;
	}

	/** @param d the decoration, or null for none */
	public void setEndDecoration(ArrowTip d) {
		endDecoration = d;
	}

	public void connect(Figure start, Figure end) {
		this.start = start;
		this.end = end;
		start.addFigureChangeListener(this);
		end.addFigureChangeListener(this);
		handleConnect(start, end);
		updateConnection();
	}

	/** Called when the line has been joined to its figures. */
	protected void handleConnect(Figure start, Figure end) {
	}

	/** Called when the line leaves its figures. */
	protected void handleDisconnect(Figure start, Figure end) {
	}

	public Figure startFigure() {
		return start;
	}

	public void updateConnection() {
		willChange();
		startPoint = chop(start.displayBox(), center(end.displayBox()));
		endPoint = chop(end.displayBox(), center(start.displayBox()));
		changed();
	}

	private static Point center(Rectangle r) {
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** Returns where the way from the box's centre to a point leaves the box. */
	private static Point chop(Rectangle r, Point to) {
		Point c = center(r);
		double dx = to.x - c.x;
		double dy = to.y - c.y;
		if (dx == 0 && dy == 0)
			return c;
		double t = Math.min(dx == 0 ? Double.MAX_VALUE : r.width / 2.0 / Math.abs(dx),
				dy == 0 ? Double.MAX_VALUE : r.height / 2.0 / Math.abs(dy));
		return new Point(c.x + (int) Math.round(dx * t), c.y + (int) Math.round(dy * t));
	}

	public Rectangle displayBox() {
		Rectangle r = new Rectangle(startPoint);
		r.add(endPoint);
		return r;
	}

	/** The ends stay on the figures. */
	protected void basicMoveBy(int dx, int dy) {
	}

	public boolean containsPoint(int x, int y) {
		return Line2D.ptSegDist(startPoint.x, startPoint.y, endPoint.x, endPoint.y, x, y) < 4;
	}

	public void draw(Graphics g) {
		g.setColor(Color.black);
		drawLine(g, startPoint.x, startPoint.y, endPoint.x, endPoint.y);
		if (startDecoration != null)
			startDecoration.draw(g, startPoint.x, startPoint.y, endPoint.x, endPoint.y);
		if (endDecoration != null)
			endDecoration.draw(g, endPoint.x, endPoint.y, startPoint.x, startPoint.y);
	}

	protected void drawLine(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void figureChanged(FigureChangeEvent e) {
		updateConnection();
	}

	public void figureInvalidated(FigureChangeEvent e) {
	}

	public void figureRemoved(FigureChangeEvent e) {
	}

	public void figureRequestRemove(FigureChangeEvent e) {
	}

	public void figureRequestUpdate(FigureChangeEvent e) {
	}
}
