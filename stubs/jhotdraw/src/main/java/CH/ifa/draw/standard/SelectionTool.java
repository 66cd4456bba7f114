/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.Figure;

import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A press on a figure selects it, a drag moves the selection; a press on a
 * handle of a selected figure drives that handle.
 */
public class SelectionTool extends AbstractTool {
	private AbstractHandle handle;
	private int lastX;
	private int lastY;

	public SelectionTool(DrawingEditor newDrawingEditor) {
		super(newDrawingEditor);
	}

	public void mouseDown(MouseEvent e, int x, int y) {
		lastX = x;
		lastY = y;
		Vector<Figure> selection = view().selection();
		handle = null;
		for (int i = 0; i < selection.size() && handle == null; i++) {
			Vector handles = selection.get(i).handles();
			for (int j = 0; j < handles.size() && handle == null; j++)
				if (((AbstractHandle) handles.get(j)).containsPoint(x, y))
					handle = (AbstractHandle) handles.get(j);
		}
		if (handle == null) {
			Figure figure = view().drawing().findFigure(x, y);
			if (!selection.contains(figure)) {
				selection.clear();
				if (figure != null)
					selection.add(figure);
			}
		}
		view().repaint();
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
		if (handle != null)
			handle.invokeStep(x, y);
		else
			for (Figure f : view().selection())
				f.moveBy(x - lastX, y - lastY);
		lastX = x;
		lastY = y;
	}

	public void mouseUp(MouseEvent e, int x, int y) {
		handle = null;
	}
}
