/*
 * Interface in the figures.io subfolder with one open method, implemented by Connection.
 */
package figures.io;

public interface Channel {
	void open();
}
