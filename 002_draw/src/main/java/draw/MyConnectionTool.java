package draw;

import CH.ifa.draw.framework.ConnectionFigure;
import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.standard.AbstractTool;

import java.awt.event.MouseEvent;

/**
 * Tool for adding a connection between two given figures: the start and the
 * end figure are set first, so no figure is looked for under the mouse.
 */
public class MyConnectionTool extends AbstractTool {
	private ConnectionFigure prototype;
	private Figure startFigure;
	private Figure endFigure;
	private ConnectionFigure addedFigure;

	public MyConnectionTool(DrawingEditor newDrawingEditor, ConnectionFigure prototype) {
		super(newDrawingEditor);
		this.prototype = prototype;
	}

	public void setStartFigure(Figure startFigure) {
		this.startFigure = startFigure;
	}

	public void setEndFigure(Figure endFigure) {
		this.endFigure = endFigure;
	}

	/**
	 * Creates the connection from the start figure to the end figure.
	 */
	public void myMouseDown(MouseEvent e, int x, int y) {
		addedFigure = (ConnectionFigure)prototype.clone();
		addedFigure.connect(startFigure, endFigure);
	}

	/**
	 * Adds the connection to the drawing of the current view.
	 */
	public void myMouseUp(MouseEvent e, int x, int y) {
		view().drawing().add(addedFigure);
	}

	public Figure getAddedFigure() {
		return addedFigure;
	}
}
