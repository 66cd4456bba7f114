package draw;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.standard.CreationTool;

/**
 * Tool for creating a figure in a drawing. The prototype determines
 * which figure is created.
 */
public class FigureCreationTool extends CreationTool {

    public FigureCreationTool(DrawingEditor newDrawingEditor, Figure prototype) {
    	super(newDrawingEditor, prototype);
    }

    public Figure getCreatedFigure() {
    	return super.getCreatedFigure();
    }
}
