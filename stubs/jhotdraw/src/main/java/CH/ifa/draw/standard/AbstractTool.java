/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Tool;

import java.awt.event.MouseEvent;

/**
 * The base of the tools: a tool works in the editor's current view.
 */
public abstract class AbstractTool implements Tool {
	private DrawingEditor editor;

	public AbstractTool(DrawingEditor newDrawingEditor) {
		editor = newDrawingEditor;
	}

	public DrawingView view() {
		return editor.view();
	}

	public void activate() {
	}

	public void deactivate() {
	}

	public void mouseDown(MouseEvent e, int x, int y) {
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
	}

	public void mouseUp(MouseEvent e, int x, int y) {
	}
}
