/*
 * Implements an interface from figures.io and forwards open to its state.
 */
package figures;

import figures.io.Channel;

public class Connection implements Channel {
	ConnectionState state;
	public void open() { state.handle(this); }
}
