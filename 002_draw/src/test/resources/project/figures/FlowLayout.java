/*
 * Layout implementation with an empty arrange, alongside GridLayout.
 */
package figures;

public class FlowLayout implements Layout {
	public void arrange() { }
}
