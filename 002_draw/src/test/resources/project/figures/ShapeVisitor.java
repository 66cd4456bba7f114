/*
 * Interface with one visitShape method that takes a Shape.
 */
package figures;

public interface ShapeVisitor {
	void visitShape(Shape s);
}
