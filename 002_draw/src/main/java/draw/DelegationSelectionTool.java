package draw;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.standard.SelectionTool;

/**
 * The selection tool of TasteJ: it selects, moves and drives the handles of
 * the figures in the current view.
 */
public class DelegationSelectionTool extends SelectionTool {

	public DelegationSelectionTool(DrawingEditor newDrawingEditor) {
		super(newDrawingEditor);
	}
}
