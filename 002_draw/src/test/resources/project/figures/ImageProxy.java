/*
 * Image implementation that forwards display to its RealImage field.
 */
package figures;

public class ImageProxy implements Image {
	RealImage real;
	public void display() { real.display(); }
}
