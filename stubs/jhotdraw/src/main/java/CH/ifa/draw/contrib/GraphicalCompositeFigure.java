/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.contrib;

import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;
import CH.ifa.draw.framework.FigureChangeListener;
import CH.ifa.draw.standard.AbstractFigure;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Figures laid out top to bottom inside a presentation figure, which draws
 * the background and takes the attributes.
 */
public class GraphicalCompositeFigure extends AbstractFigure implements FigureChangeListener {
	private static final long serialVersionUID = 1L;
	private static final int INSET = 4;

	private Figure presentationFigure;
	private Vector<Figure> figures = new Vector<Figure>();

	public GraphicalCompositeFigure(Figure newPresentationFigure) {
		presentationFigure = newPresentationFigure;
		presentationFigure.addFigureChangeListener(this);
		initialize();
	}

	/** Sets the figure up; the constructor calls it once. */
	protected void initialize() {
	}

	public Figure getPresentationFigure() {
		return presentationFigure;
	}

	public void add(Figure figure) {
		figures.add(figure);
		figure.addFigureChangeListener(this);
	}

	public void removeAll() {
		for (int i = 0; i < figures.size(); i++)
			figures.get(i).removeFigureChangeListener(this);
		figures.clear();
	}

	public Vector<Figure> figures() {
		return figures;
	}

	/** Lays the figures out top to bottom and grows the box to fit them. */
	public void update() {
		willChange();
		Rectangle box = displayBox();
		int y = box.y + INSET;
		int width = 0;
		for (int i = 0; i < figures.size(); i++) {
			Figure f = figures.get(i);
			Rectangle r = f.displayBox();
			f.moveBy(box.x + INSET - r.x, y - r.y);
			y += r.height;
			width = Math.max(width, r.width);
		}
		box.width = Math.max(box.width, width + 2 * INSET);
		box.height = Math.max(box.height, y + INSET - box.y);
		changed();
	}

	public Rectangle displayBox() {
		return presentationFigure.displayBox();
	}

	public void displayBox(Rectangle r) {
		presentationFigure.displayBox(r);
		update();
	}

	protected void basicMoveBy(int dx, int dy) {
		presentationFigure.moveBy(dx, dy);
		for (int i = 0; i < figures.size(); i++)
			figures.get(i).moveBy(dx, dy);
	}

	public void draw(Graphics g) {
		presentationFigure.draw(g);
		for (int i = 0; i < figures.size(); i++)
			figures.get(i).draw(g);
	}

	public void setAttribute(String name, Object value) {
		presentationFigure.setAttribute(name, value);
	}

	public Object getAttribute(String name) {
		return presentationFigure.getAttribute(name);
	}

	public void figureInvalidated(FigureChangeEvent e) {
		invalidate();
	}

	public void figureChanged(FigureChangeEvent e) {
		invalidate();
	}

	public void figureRemoved(FigureChangeEvent e) {
	}

	/** A part asks for removal: the whole figure asks its own listeners. */
	public void figureRequestRemove(FigureChangeEvent e) {
		listener().figureRequestRemove(new FigureChangeEvent(this, displayBox()));
	}

	public void figureRequestUpdate(FigureChangeEvent e) {
	}
}
