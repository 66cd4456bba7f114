/*
 * Shape subclass whose add method takes another Shape.
 */
package figures;

public class Group extends Shape {
	public void add(Shape s) { }
}
