package draw;

/**
 * Class position generator for an instance pattern. 
 * Classes' position are generated as two parts: before line change and after line change.
 *
 */
public class ClassPositionGen {

	private ModellerCluster cluster;
	
	public ClassPositionGen(ModellerCluster cluster) {
		this.cluster = cluster;
	}
	
	/**
	 * Generate positions for classes in forests of trees
	 * @param w	width of a class box
	 * @param h	height of a class box
	 * @param x	left start x position
	 * @param y	top start y position
	 * @param autoChangeLine	automatically change line or not
	 */
	public void generatePositions(int w, int h, int x, int y, boolean autoChangeLine) {
		boolean hasNewLine = false;
		for (int i = 0; i < cluster.getTrees().size(); i++) {
			//Adjust positions of nodes in the trees first.
			InheritanceTree tree = cluster.getTrees().get(i);
			generatePositionForOffspring(w, h, x, y, tree.getRoot());
			
			//Adjust the layout of nodes for trees.
			x += 150;	//horizontal distance between the roots of two trees
			if (autoChangeLine) {
				// The row break happens once, after tree 6 or after the middle tree, whichever
				// comes first, and the next tree starts at (5, 200). With 10 trees, trees 6 to 9
				// go on the second row.
				if (i == 6 && !hasNewLine) {
					x = 5;
					y = 200;
					hasNewLine = true;
				}
				if (i == (cluster.getTrees().size() / 2) && !hasNewLine) {
					x = 5;
					y = 200;
					hasNewLine = true;
				}
			}
		}
	}
	
	/**
	 * Recursively generate temporal positions for classes in the children trees of each root node.
	 * @param w	width of a class box
	 * @param h	height of a class box
	 * @param x	left x position
	 * @param y	top y position
	 */
	private void generatePositionForOffspring(int w, int h, int x, int y, TreeNode root) {
		root.setX_cord(x);
		root.setY_cord(y);
		
		int n = root.numOfChildren();
		int x0 = x;
		for (int i=0; i<n; i++) {
			// Children sit one box height below the parent, spaced 120 apart starting from its x,
			// however wide each child's own subtree is.
			int y0 = y+h;
			TreeNode child = root.getChildren().get(i);
			generatePositionForOffspring(w, h, x0, y0, child);
			// displacement of subtrees
			x0 += 120;
		}
	}
}
