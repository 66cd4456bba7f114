/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.figures;

import CH.ifa.draw.standard.AbstractFigure;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * A line of text in its font and its "TextColor"; its box fits the text.
 */
public class TextFigure extends AbstractFigure {
	private static final long serialVersionUID = 1L;
	private static final Graphics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

	private Rectangle box = new Rectangle();
	private String text = "";
	private Font font = new Font("Helvetica", Font.PLAIN, 12);

	public TextFigure() {
		setAttribute("TextColor", Color.black);
		fitBox();
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		willChange();
		text = newText;
		fitBox();
		changed();
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font newFont) {
		willChange();
		font = newFont;
		fitBox();
		changed();
	}

	private void fitBox() {
		FontMetrics metrics = METRICS.getFontMetrics(font);
		box.setSize(metrics.stringWidth(text), metrics.getHeight());
	}

	public Rectangle displayBox() {
		return box;
	}

	protected void basicMoveBy(int dx, int dy) {
		box.translate(dx, dy);
	}

	public void draw(Graphics g) {
		g.setFont(font);
		g.setColor((Color) getAttribute("TextColor"));
		g.drawString(text, box.x, box.y + g.getFontMetrics().getAscent());
	}
}
