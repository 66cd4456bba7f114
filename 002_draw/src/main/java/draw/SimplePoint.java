/*
 * Mutable pair of int coordinates, with a getter and a setter for each.
 */
package draw;

/**
 * The position of a TreeNode.
 */
public class SimplePoint {
	private int x;
	private int y;
	
	public SimplePoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
