/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

import java.awt.event.MouseEvent;

/**
 * A tool works in the editor's current view.
 */
public interface Tool {

	void activate();

	void deactivate();

	void mouseDown(MouseEvent e, int x, int y);

	void mouseDrag(MouseEvent e, int x, int y);

	void mouseUp(MouseEvent e, int x, int y);
}
