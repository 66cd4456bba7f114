/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

import java.awt.Rectangle;
import java.util.EventObject;

/**
 * A change of a figure; its source is the figure.
 */
public class FigureChangeEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * @param source the figure that changes
	 * @param rect the area it covers
	 */
	public FigureChangeEvent(Figure source, Rectangle rect) {
		super(source);
	}

	public Figure getFigure() {
		return (Figure) getSource();
	}
}
