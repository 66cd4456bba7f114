package draw;

import framework.ClassContent;
import framework.ClusterContent;

/**
 * Inheritance tree is a directed graph showing the inheritance 
 * 	or interface-implementation relationship between classes.
 *
 * An instance of this class has a tree structure and 
 * 	maintains the root class of the tree.
 *
 */
public class InheritanceTree {
	private ClassContent rootClass;
	private TreeNode root;
	private ClusterContent cluster;

	public InheritanceTree(ClassContent rootClass, ClusterContent cluster) {
		super();
		this.rootClass = rootClass;
		root = new TreeNode(rootClass);
		this.cluster = cluster;
		this.createTree(root);
	}
	
	
	/**
	 * A node's children are the cluster classes, then the out-of-package classes, that name it as
	 * a parent. A class with two parents gets a node under each. Recursion stops only at childless
	 * nodes, so parent links must not form a cycle.
	 */
	private void createTree(TreeNode root) {
		for (int i = 0; i < cluster.getClasses().size(); i++) {
			ClassContent cc = cluster.getClasses().get(i);
			if (cc.hasParent(root.getName())) {
				root.addChild(new TreeNode(cc));
			}
		}
		if (cluster.getOutPkgClasses().size() != 0) {
			for (int j = 0; j < cluster.getOutPkgClasses().size(); j++) {
				ClassContent cc = cluster.getOutPkgClasses().get(j);
				if (cc.hasParent(root.getName())) {
					root.addChild(new TreeNode(cc));
				}
			}
		}
		if (root.numOfChildren() == 0) 
			return;
		for (int k = 0; k < root.numOfChildren(); k++) {
			TreeNode child = root.getChildren().get(k);
			createTree(child);
		}
	}
	
	public TreeNode getRoot() {
		return root;
	}
}
