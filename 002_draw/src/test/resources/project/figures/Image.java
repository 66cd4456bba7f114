/*
 * Interface with one display method, implemented by ImageProxy and RealImage.
 */
package figures;

public interface Image {
	void display();
}
