/*
 * A rectangle figure that paints nothing, since its background and frame drawing are overridden
 * with empty bodies.
 */
package draw;

import CH.ifa.draw.figures.RectangleFigure;

import java.awt.Graphics;

public class NoBorderRectangleFigure extends RectangleFigure {
	
	private static final long serialVersionUID = -1208655060599356704L;

	public void drawBackground(Graphics g) {

	}
	
	public void drawFrame(Graphics g){
		
	}
}
