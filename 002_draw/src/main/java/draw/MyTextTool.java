package draw;

import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.standard.CreationTool;

/**
 * Tool for placing a text in a drawing: mouseDown places a new text figure,
 * mySetText gives it its text.
 */
public class MyTextTool extends CreationTool {

	public MyTextTool(DrawingEditor newDrawingEditor, TextFigure prototype) {
		super(newDrawingEditor, prototype);
	}

	public void mySetText(String text) {
		((TextFigure)getCreatedFigure()).setText(text);
	}
}
