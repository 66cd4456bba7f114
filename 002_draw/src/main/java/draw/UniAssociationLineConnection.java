package draw;

import CH.ifa.draw.figures.ArrowTip;
import CH.ifa.draw.figures.LineConnection;

/**
 * Directed association line from a client to what it uses, with an open
 * arrowhead at the used class.
 */
public class UniAssociationLineConnection extends LineConnection {
	private static final long serialVersionUID = -3116347289187553905L;

	public UniAssociationLineConnection() {
		setStartDecoration(null);
		setEndDecoration(new ArrowTip(0.45, 12, 0, false));
	}
}
