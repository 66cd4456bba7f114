/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.figures;

import CH.ifa.draw.standard.AbstractFigure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A rectangle filled with its "FillColor" and framed in its "FrameColor".
 */
public class RectangleFigure extends AbstractFigure {
	private static final long serialVersionUID = 1L;

	private Rectangle box = new Rectangle();

	public RectangleFigure() {
		setAttribute("FillColor", Color.white);
		setAttribute("FrameColor", Color.black);
	}

	/**
	 * Gives the live box in this stub, unlike JHotDraw, which returns a copy; editing the result
	 * resizes the figure.
	 */
	public Rectangle displayBox() {
		return box;
	}

	public void displayBox(Rectangle r) {
		willChange();
		box.setBounds(r);
		changed();
	}

	protected void basicMoveBy(int dx, int dy) {
		box.translate(dx, dy);
	}

	public void draw(Graphics g) {
		drawBackground(g);
		drawFrame(g);
	}

	public void drawBackground(Graphics g) {
		g.setColor((Color) getAttribute("FillColor"));
		g.fillRect(box.x, box.y, box.width, box.height);
	}

	public void drawFrame(Graphics g) {
		g.setColor((Color) getAttribute("FrameColor"));
		g.drawRect(box.x, box.y, box.width - 1, box.height - 1);
	}
}
