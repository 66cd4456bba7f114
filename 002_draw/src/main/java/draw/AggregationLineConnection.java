package draw;

import CH.ifa.draw.figures.ArrowTip;
import CH.ifa.draw.figures.LineConnection;

/**
 * Aggregation line from a whole to its part, with a hollow diamond at the whole.
 */
public class AggregationLineConnection extends LineConnection {
	private static final long serialVersionUID = 4524915738571128232L;

	public AggregationLineConnection() {
		setStartDecoration(new ArrowTip(0.45, 10, 20 * Math.cos(0.45), true));
		setEndDecoration(null);
	}
}
