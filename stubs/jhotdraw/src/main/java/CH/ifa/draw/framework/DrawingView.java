/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

import CH.ifa.draw.standard.StandardDrawing;

import java.awt.Color;
import java.util.Vector;

/**
 * A view that shows a drawing and the handles of its selected figures.
 */
public interface DrawingView {

	void setBackground(Color c);

	StandardDrawing drawing();

	/** Returns the selected figures. */
	Vector<Figure> selection();

	void repaint();
}
