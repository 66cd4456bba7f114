/*
 * Layout node for a class diagram. It wraps a ClassContent that supplies its name and type, and it
 * holds an x/y position that starts at (1, 1). It also keeps a list of child nodes for tree
 * placement.
 */
package draw;

import framework.ClassContent;

import java.util.LinkedList;
import java.util.List;

public class TreeNode {

	private ClassContent classContent;
	private SimplePoint position;

	private List<TreeNode> children;   // a collection of children of this node  

	public TreeNode(ClassContent classContent) {
		this.classContent = classContent;
		// This default position holds until a caller sets coordinates, as the instance drawers do
		// right after construction.
		position = new SimplePoint(1, 1);
		children = new LinkedList<TreeNode>();
	}

	public String getName() {
		return classContent.getName();
	}

	public void addChild(TreeNode node) {
		children.add(node);
	}

	public int numOfChildren() {
		return children.size();
	}
	
	/**
	 * Returns the live list, so changes made by callers alter this node's children.
	 */
	public List<TreeNode> getChildren() {
		return children;
	}

	/**
	 * Replaces the list wholesale, so later addChild calls go into the supplied list.
	 */
	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}

	public int getX_cord() {
		return position.getX();
	}

	public void setX_cord(int x) {
		position.setX(x);
	}

	public int getY_cord() {
		return position.getY();
	}

	public void setY_cord(int y) {
		position.setY(y);
	}
	
	public int getType() {
		return classContent.getType();
	}
	
}
