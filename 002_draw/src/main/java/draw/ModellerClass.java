/*
 * Class figure variant that keeps the TreeNode it was built from.
 */
package draw;

public class ModellerClass extends JModellerClass {
	private static final long serialVersionUID = 3753764523401121810L;
	private TreeNode node;
	
	public ModellerClass(TreeNode node) {
		this.node = node;
	}
	
}
