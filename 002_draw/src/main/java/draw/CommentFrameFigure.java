/*
 * Draws a note as a five-point outline, a rectangle with its top right corner cut off by a
 * diagonal, filled and then framed, and adds the two inner edges of the fold.
 */
package draw;

import CH.ifa.draw.figures.RectangleFigure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * A UML note: a rectangle with its top right corner folded down.
 */
public class CommentFrameFigure extends RectangleFigure {
	private static final long serialVersionUID = 8813427125538812367L;
	private static final int FOLD = 10;

	private Polygon outline() {
		Rectangle r = displayBox();
		// Minus one puts the right and bottom edges on the box's last pixels, as drawRect with
		// width - 1 does.
		int right = r.x + r.width - 1;
		int bottom = r.y + r.height - 1;
		return new Polygon(new int[] {r.x, right - FOLD, right, right, r.x},
				new int[] {r.y, r.y, r.y + FOLD, bottom, bottom}, 5);
	}

	public void drawBackground(Graphics g) {
		g.setColor((Color)getAttribute("FillColor"));
		g.fillPolygon(outline());
	}

	public void drawFrame(Graphics g) {
		Rectangle r = displayBox();
		int right = r.x + r.width - 1;
		g.setColor((Color)getAttribute("FrameColor"));
		g.drawPolygon(outline());
		// The fold's inner corner: straight down from where the cut starts, then across to the
		// right edge.
		g.drawPolyline(new int[] {right - FOLD, right - FOLD, right},
				new int[] {r.y, r.y + FOLD, r.y + FOLD}, 3);
	}
}
