/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

/**
 * A figure that joins a start figure to an end figure.
 */
public interface ConnectionFigure extends Figure {

	/** Joins the start figure to the end figure. */
	void connect(Figure start, Figure end);

	/** Puts the ends back on the two figures. */
	void updateConnection();
}
