/*
 * Image implementation with an empty display, held by ImageProxy.
 */
package figures;

public class RealImage implements Image {
	public void display() { }
}
