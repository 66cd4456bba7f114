/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;
import CH.ifa.draw.framework.FigureChangeListener;

import java.awt.Graphics;
import java.util.Vector;

/**
 * The figures of a view. The drawing listens to them: it repaints the view
 * when one changes and removes one that asks for it.
 */
public class StandardDrawing implements FigureChangeListener {
	private Vector<Figure> figures = new Vector<Figure>();
	private DrawingView view;

	public StandardDrawing(DrawingView view) {
		this.view = view;
	}

	public void add(Figure figure) {
		figures.add(figure);
		figure.addFigureChangeListener(this);
		view.repaint();
	}

	public void remove(Figure figure) {
		figure.removeFigureChangeListener(this);
		figures.remove(figure);
		view.selection().remove(figure);
		view.repaint();
	}

	public Vector<Figure> figures() {
		return figures;
	}

	/** Returns the topmost figure at (x, y), or null. */
	public Figure findFigure(int x, int y) {
		for (int i = figures.size() - 1; i >= 0; i--)
			if (figures.get(i).containsPoint(x, y))
				return figures.get(i);
		return null;
	}

	public void draw(Graphics g) {
		for (int i = 0; i < figures.size(); i++)
			figures.get(i).draw(g);
	}

	public void figureInvalidated(FigureChangeEvent e) {
		view.repaint();
	}

	public void figureChanged(FigureChangeEvent e) {
		view.repaint();
	}

	public void figureRemoved(FigureChangeEvent e) {
	}

	public void figureRequestRemove(FigureChangeEvent e) {
		remove(e.getFigure());
	}

	public void figureRequestUpdate(FigureChangeEvent e) {
	}
}
