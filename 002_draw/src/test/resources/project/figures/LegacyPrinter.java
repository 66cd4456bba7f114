/*
 * Plain class with printLegacy, extended by PrinterAdapter.
 */
package figures;

public class LegacyPrinter {
	public void printLegacy() { }
}
