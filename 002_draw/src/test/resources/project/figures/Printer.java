/*
 * Interface with one print method, implemented by PrinterAdapter.
 */
package figures;

public interface Printer {
	void print();
}
