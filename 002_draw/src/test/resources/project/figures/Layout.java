/*
 * Interface with a single arrange method, implemented by GridLayout and FlowLayout.
 */
package figures;

public interface Layout {
	void arrange();
}
