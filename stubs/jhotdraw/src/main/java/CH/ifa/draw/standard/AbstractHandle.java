/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.Figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A handle of a selected figure: a small square that changes its owner when
 * it is dragged.
 */
public abstract class AbstractHandle {
	public static final int SIZE = 8;

	private Figure owner;

	public AbstractHandle(Figure owner) {
		this.owner = owner;
	}

	public Figure owner() {
		return owner;
	}

	/** Returns the centre of the handle. */
	public abstract Point locate();

	/** The handle has been dragged to (x, y). */
	public abstract void invokeStep(int x, int y);

	public boolean containsPoint(int x, int y) {
		Point p = locate();
		return Math.abs(x - p.x) <= SIZE / 2 && Math.abs(y - p.y) <= SIZE / 2;
	}

	public void draw(Graphics g) {
		Point p = locate();
		g.setColor(Color.white);
		g.fillRect(p.x - SIZE / 2, p.y - SIZE / 2, SIZE, SIZE);
		g.setColor(Color.black);
		g.drawRect(p.x - SIZE / 2, p.y - SIZE / 2, SIZE, SIZE);
	}
}
