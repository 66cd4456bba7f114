/*
 * Class with one static log method and no parent type.
 */
package figures;

public class Util {
	public static void log(String s) { }
}
