/*
 * Interface with one render method, used by Shape and SvgRenderer.
 */
package figures;

public interface Renderer {
	void render();
}
