/*
 * Exporter subclass giving empty bodies for both abstract steps.
 */
package figures;

public class PdfExporter extends Exporter {
	void writeHeader() { }
	void writeBody() { }
}
