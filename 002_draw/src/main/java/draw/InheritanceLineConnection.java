package draw;

import CH.ifa.draw.figures.ArrowTip;
import CH.ifa.draw.figures.LineConnection;

/**
 * Inheritance or interface-implementation line from a subclass to its parent,
 * with a hollow triangle at the parent.
 */
public class InheritanceLineConnection extends LineConnection {
	private static final long serialVersionUID = -7959500008698525009L;

	public InheritanceLineConnection() {
		setStartDecoration(null);
		setEndDecoration(new ArrowTip(0.45, 15, 15 * Math.cos(0.45), true));
	}
}
