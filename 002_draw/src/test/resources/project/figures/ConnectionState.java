/*
 * Interface whose handler receives the Connection; OpenState and ClosedState implement it.
 */
package figures;

public interface ConnectionState {
	void handle(Connection c);
}
