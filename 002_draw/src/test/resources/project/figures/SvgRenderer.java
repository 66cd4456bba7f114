/*
 * Renderer implementation whose render body is empty.
 */
package figures;

public class SvgRenderer implements Renderer {
	public void render() { }
}
