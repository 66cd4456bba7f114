/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.Figure;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Adds a copy of its prototype to the current view's drawing.
 */
public class CreationTool extends AbstractTool {
	private Figure prototype;
	private Figure createdFigure;
	private Point anchor;

	public CreationTool(DrawingEditor newDrawingEditor, Figure prototype) {
		super(newDrawingEditor);
		this.prototype = prototype;
	}

	/** Adds a copy of the prototype at (x, y), whatever the event's source. */
	public void mouseDown(MouseEvent e, int x, int y) {
		createdFigure = (Figure) prototype.clone();
		Rectangle box = createdFigure.displayBox();
		createdFigure.moveBy(x - box.x, y - box.y);
		anchor = new Point(x, y);
		view().drawing().add(createdFigure);
	}

	/** Spans the new figure from where the mouse went down to (x, y). */
	public void mouseDrag(MouseEvent e, int x, int y) {
		Rectangle box = new Rectangle(anchor);
		box.add(x, y);
		createdFigure.displayBox(box);
	}

	protected Figure getCreatedFigure() {
		return createdFigure;
	}
}
