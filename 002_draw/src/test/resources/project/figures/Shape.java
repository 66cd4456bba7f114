/*
 * Abstract class drawing through its Renderer field; Group and Circle extend it.
 */
package figures;

public abstract class Shape {
	Renderer renderer;
	public void draw() { renderer.render(); }
}
