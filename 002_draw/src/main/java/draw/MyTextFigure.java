/*
 * Wraps a TextFigure in a composite figure whose presentation is a NoBorderRectangleFigure, so the
 * text appears without a visible box around it.
 */
package draw;

import CH.ifa.draw.contrib.GraphicalCompositeFigure;
import CH.ifa.draw.figures.TextFigure;

public class MyTextFigure extends GraphicalCompositeFigure {

	private static final long serialVersionUID = 2599670621266608071L;
	
	private TextFigure orgTextFigure;
	
	public MyTextFigure() {
		super(new NoBorderRectangleFigure());
	}
	
	/**
	 * The given text figure becomes a child of the composite, and it is also kept in a field for
	 * direct access.
	 */
	public MyTextFigure(TextFigure orgTextFigure) {
		super(new NoBorderRectangleFigure());
		
		this.orgTextFigure = orgTextFigure;
		
		add(orgTextFigure);
	}
	
	public TextFigure getOriginalTextFigure() {
		return orgTextFigure;
	}
	
	/**
	 * Only replaces the stored reference; the child added by the constructor stays in the
	 * composite.
	 */
	public void setOriginalTextFigure(TextFigure orgTextFigure) {
		this.orgTextFigure = orgTextFigure;
	}

	/**
	 * A text figure must already have been supplied through the second constructor or
	 * setOriginalTextFigure.
	 */
	public String getText() {
		return orgTextFigure.getText();
	}
	
}
