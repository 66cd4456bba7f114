package draw;

import CH.ifa.draw.figures.RectangleFigure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * The frame round a role label: a box with a pointer in one of eight
 * directions (rotation 0 points up, each step turns 45 degrees clockwise).
 * The blank lines that RoleFigure.reOrganize adds for a rotation make room
 * for the pointer.
 */
public class RoleFrameFigure extends RectangleFigure {
	private static final long serialVersionUID = -4237765916204981233L;
	private static final int POINTER = 12;
	
	private int rotation;
	private RoleFigure listener;
	
	/**
	 * Sets the RoleFigure that lays its label out again when the rotation changes.
	 */
	public void setListener(RoleFigure listener) {
		this.listener = listener;
	}
	
	public void setRotation(int newRotation) {
		if (newRotation == rotation)
			return;
		willChange();
		rotation = newRotation;
		if (listener != null)
			listener.reOrganize(rotation);
		changed();
	}
	
	/**
	 * The box without the blank lines.
	 */
	private Rectangle body() {
		Rectangle r = displayBox();
		int top = (rotation == 4 || rotation == 5) ? 0 : POINTER;
		int bottom = (rotation == 0 || rotation == 1) ? 0 : POINTER;
		return new Rectangle(r.x, r.y + top, r.width, r.height - top - bottom);
	}
	
	/**
	 * Answer the pointer: where it leaves the body, its tip, where it comes back.
	 */
	public Polygon pointer() {
		Rectangle b = body();
		double angle = rotation * Math.PI / 4;
		double dx = Math.sin(angle);
		double dy = -Math.cos(angle);
		double tx = b.width / 2.0 / Math.abs(dx);
		double ty = b.height / 2.0 / Math.abs(dy);
		int x = (int)Math.round(b.getCenterX() + dx * Math.min(tx, ty));
		int y = (int)Math.round(b.getCenterY() + dy * Math.min(tx, ty));
		// the pointer stands on the edge that its direction crosses
		boolean onSide = tx <= ty;
		int ex = onSide ? 0 : POINTER / 2;
		int ey = onSide ? POINTER / 2 : 0;
		return new Polygon(new int[] {x - ex, x + (int)Math.round(dx * POINTER), x + ex},
				new int[] {y - ey, y + (int)Math.round(dy * POINTER), y + ey}, 3);
	}
	
	public void drawBackground(Graphics g) {
		Rectangle b = body();
		g.setColor((Color)getAttribute("FillColor"));
		g.fillRect(b.x, b.y, b.width, b.height);
		g.fillPolygon(pointer());
	}
	
	public void drawFrame(Graphics g) {
		Rectangle b = body();
		Polygon p = pointer();
		g.setColor((Color)getAttribute("FrameColor"));
		g.drawRect(b.x, b.y, b.width - 1, b.height - 1);
		g.drawPolyline(p.xpoints, p.ypoints, 3);
	}
}
