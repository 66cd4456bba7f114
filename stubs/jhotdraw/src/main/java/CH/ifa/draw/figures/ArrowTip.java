/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.figures;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.io.Serializable;

/**
 * The end of a line: two sides at an angle to the line, either open or
 * closed by a back point on the line and filled white (a triangle, or a
 * diamond when the back point lies far enough).
 */
public class ArrowTip implements Serializable {
	private static final long serialVersionUID = 1L;

	private double angle;
	private double outerRadius;
	private double innerRadius;
	private boolean closed;

	public ArrowTip(double angle, double outerRadius, double innerRadius, boolean closed) {
		this.angle = angle;
		this.outerRadius = outerRadius;
		this.innerRadius = innerRadius;
		this.closed = closed;
	}

	private static void addPoint(Polygon p, int x, int y, double radius, double direction) {
		p.addPoint(x + (int) Math.round(radius * Math.cos(direction)), y + (int) Math.round(radius * Math.sin(direction)));
	}

	/** Draws the tip at (x1, y1) on a line that comes from (x2, y2). */
	public void draw(Graphics g, int x1, int y1, int x2, int y2) {
		double direction = Math.atan2(y2 - y1, x2 - x1);
		Polygon p = new Polygon();
		addPoint(p, x1, y1, outerRadius, direction - angle);
		p.addPoint(x1, y1);
		addPoint(p, x1, y1, outerRadius, direction + angle);
		if (closed) {
			addPoint(p, x1, y1, innerRadius, direction);
			g.setColor(Color.white);
			g.fillPolygon(p);
			g.setColor(Color.black);
			g.drawPolygon(p);
		} else {
			g.setColor(Color.black);
			g.drawPolyline(p.xpoints, p.ypoints, 3);
		}
	}
}
