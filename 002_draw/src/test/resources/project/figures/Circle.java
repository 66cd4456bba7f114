/*
 * Class whose header spans three lines, extending Shape and implementing two interfaces.
 */
package figures;

import java.io.Serializable;

public class Circle
	extends Shape
	implements Serializable, Cloneable {
	public void draw() { }
}
