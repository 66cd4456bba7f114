/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.framework;

/**
 * The editor that owns the views and the tools.
 */
public interface DrawingEditor {

	/** Returns the current view, the one every tool draws into. */
	DrawingView view();

	/** Returns the tool that the views' mouse events go to. */
	Tool tool();
}
