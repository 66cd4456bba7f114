/*
 * ConnectionState implementation with an empty handler, paired with ClosedState.
 */
package figures;

public class OpenState implements ConnectionState {
	public void handle(Connection c) { }
}
