/*
 * Extends LegacyPrinter and implements Printer, turning print into printLegacy.
 */
package figures;

public class PrinterAdapter extends LegacyPrinter implements Printer {
	public void print() { printLegacy(); }
}
