package draw;

import java.io.Serializable;

/**
 * The model of a class that a ClassFigure shows.
 */
public class JModellerClass implements Serializable {
	private static final long serialVersionUID = -2571839745081922436L;

	public JModellerClass() {
	}
}
