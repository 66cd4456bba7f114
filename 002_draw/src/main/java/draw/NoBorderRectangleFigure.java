/*
 * Rectangle figure that keeps its geometry but paints nothing; MyTextFigure uses it as its
 * presentation.
 */
package draw;

import CH.ifa.draw.figures.RectangleFigure;

import java.awt.Graphics;

/**
 * A RectangleFigure that draws neither background nor frame.
 */
public class NoBorderRectangleFigure extends RectangleFigure{
	
	private static final long serialVersionUID = -1208655060599356704L;
	
	public NoBorderRectangleFigure() {
		super();
	}
	
	/**
	 * The empty bodies suppress both the fill and the outline, while the display box still sizes
	 * and positions the figure.
	 */
	@Override
	public void drawBackground(Graphics g) {
	}
	
	@Override
	public void drawFrame(Graphics g) {
	}

}
