/*
 * Draws a dot filled in one colour and outlined in another; the fill comes first so that the
 * outline is drawn over its edge.
 */
package draw;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The dot at the start of a comment connection.
 */
public class OvalDecoration {
	private Color fillColor;
	private Color borderColor;

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}

	public void draw(Graphics g, int x, int y, int width, int height) {
		g.setColor(fillColor);
		g.fillOval(x, y, width, height);
		g.setColor(borderColor);
		g.drawOval(x, y, width, height);
	}
}
