/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.Figure;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Handles on the corners of a figure's box that resize the figure.
 */
public class BoxHandleKit {

	public static void addHandles(Figure f, Vector handles) {
		for (int corner = 0; corner < 4; corner++)
			handles.addElement(new CornerHandle(f, corner));
	}

	private static class CornerHandle extends AbstractHandle {
		// 0 north west, 1 north east, 2 south east, 3 south west
		private int corner;

		CornerHandle(Figure owner, int corner) {
			super(owner);
			this.corner = corner;
		}

		private Point corner(Rectangle r, int which) {
			return new Point(which == 1 || which == 2 ? r.x + r.width : r.x,
					which >= 2 ? r.y + r.height : r.y);
		}

		public Point locate() {
			return corner(owner().displayBox(), corner);
		}

		/** The opposite corner stays where it is. */
		public void invokeStep(int x, int y) {
			Rectangle box = new Rectangle(corner(owner().displayBox(), (corner + 2) % 4));
			box.add(x, y);
			owner().displayBox(box);
		}
	}
}
