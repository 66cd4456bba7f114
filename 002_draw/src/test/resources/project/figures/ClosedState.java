/*
 * One of two ConnectionState implementations, with an empty handler.
 */
package figures;

public class ClosedState implements ConnectionState {
	public void handle(Connection c) { }
}
