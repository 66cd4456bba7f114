package draw;

import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.standard.AbstractHandle;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * The handle at the tip of a RoleFrameFigure's pointer: dragging it round the
 * frame's centre turns the pointer to the nearest of the eight directions.
 */
public class CopiedTriangleRotationHandle extends AbstractHandle {

	public CopiedTriangleRotationHandle(Figure owner) {
		super(owner);
	}

	public Point locate() {
		Polygon pointer = ((RoleFrameFigure)owner()).pointer();
		return new Point(pointer.xpoints[1], pointer.ypoints[1]);
	}

	public void invokeStep(int x, int y) {
		Rectangle r = owner().displayBox();
		double angle = Math.atan2(x - r.getCenterX(), r.getCenterY() - y);
		int rotation = (int)Math.round(angle / (Math.PI / 4));
		((RoleFrameFigure)owner()).setRotation((rotation + 8) % 8);
	}
}
