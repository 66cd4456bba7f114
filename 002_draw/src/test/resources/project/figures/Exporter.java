/*
 * Abstract class whose export calls its two abstract steps in fixed order.
 */
package figures;

public abstract class Exporter {
	public void export() { writeHeader(); writeBody(); }
	abstract void writeHeader(); abstract void writeBody();
}
