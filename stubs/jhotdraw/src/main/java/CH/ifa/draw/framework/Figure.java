/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

/**
 * A figure of a drawing: it draws itself inside its display box, shows
 * handles when selected and tells its listeners when it changes.
 */
public interface Figure extends Serializable {

	/** Returns the figure's own box. */
	Rectangle displayBox();

	/** Gives the figure a new box. */
	void displayBox(Rectangle r);

	void moveBy(int dx, int dy);

	void draw(Graphics g);

	boolean containsPoint(int x, int y);

	/** Returns the handles shown when the figure is selected. */
	Vector handles();

	void addFigureChangeListener(FigureChangeListener l);

	void removeFigureChangeListener(FigureChangeListener l);

	/** Returns all the figure's listeners as one. */
	FigureChangeListener listener();

	void willChange();

	void changed();

	void invalidate();

	void setAttribute(String name, Object value);

	Object getAttribute(String name);

	/** Returns a deep copy of the figure. */
	Object clone();
}
