/*
 * Class holding only a Layout field named layout.
 */
package figures;

public class Editor {
	Layout layout;
}
