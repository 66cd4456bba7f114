/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

import java.util.EventListener;

/**
 * Listens to the changes of a figure.
 */
public interface FigureChangeListener extends EventListener {

	void figureInvalidated(FigureChangeEvent e);

	void figureChanged(FigureChangeEvent e);

	void figureRemoved(FigureChangeEvent e);

	void figureRequestRemove(FigureChangeEvent e);

	void figureRequestUpdate(FigureChangeEvent e);
}
