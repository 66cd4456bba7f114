/*
 * Layout implementation with an empty arrange, alongside FlowLayout.
 */
package figures;

public class GridLayout implements Layout {
	public void arrange() { }
}
