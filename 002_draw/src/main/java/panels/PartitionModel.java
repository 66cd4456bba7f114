/*
 * Tree model that presents a package's partition in three levels: the PackageContent root, the
 * clusters of its partition, and each cluster's classes as leaves. It overrides the navigation
 * methods of DefaultTreeModel to read the domain objects directly, so tree nodes are the content
 * objects themselves. The partition is sorted whenever it is stored, and child indexes follow that
 * sorted order.
 */
package panels;

import framework.ClassContent;
import framework.ClusterContent;
import framework.PackageContent;
import framework.Partition;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PartitionModel extends DefaultTreeModel implements Serializable
{

	private static final long serialVersionUID = 7999956589045293243L;
	PackageContent root;
	Partition partition;
	
	public PartitionModel()
	{
	    this(null);
	}

	public PartitionModel(PackageContent pkg)
	{
		super(new DefaultMutableTreeNode(pkg));
		root = pkg;
		if (pkg != null)
		    setPartition(pkg.getPartition());
		else
		    setPartition(null);
	}

	/**
	 * Children are resolved by the parent's type; any other parent has no children and gets null.
	 */
	public Object getChild(Object parent, int index)
	{
		if (parent instanceof PackageContent) {
		    return partition.getClusterAt(index);
		} else if (parent instanceof ClusterContent) {
		    return ((ClusterContent)parent).getClasses().get(index);
		}
		
		return null;
	}


	public int getChildCount(Object parent)
	{
	    if (parent instanceof PackageContent) {
	        return partition.size();
	    } else if (parent instanceof ClusterContent) {
	        return ((ClusterContent)parent).getClasses().size();
	    }
		
		return 0;
	}

	/**
	 * Only classes count as leaves, so a cluster with no classes is still shown as a branch.
	 */
	public boolean isLeaf(Object node)
	{
	    if (node instanceof ClassContent)
	        return true;
	    else
	        return false;
	}

	/**
	 * Edits from the tree are ignored, which leaves the model read-only.
	 */
	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	/**
	 * Matching uses identity, not equals; -1 is returned for an unknown child or for an unexpected
	 * type pair, as the TreeModel contract requires.
	 */
	public int getIndexOfChild(Object parent, Object child)
	{
	    int result = -1;
	    
		if (parent instanceof PackageContent && child instanceof ClusterContent) {
		    for (int i=0; i<partition.size(); i++) {
		        if (child == partition.getClusterAt(i)) {
		            result = i;
		            break;
		        }
		    }   
		}  else if (parent instanceof ClusterContent && child instanceof ClassContent)  {
		    for (int j=0; j<((ClusterContent)parent).getClasses().size(); j++) {
		        if (child == ((ClusterContent)parent).getClasses().get(j)) {
		            result = j;
		            break;
		        }
		    }
		}
		
		return result;
	}

	/**
	 * Returns the domain package rather than the wrapper node passed to the superclass, so the
	 * JTree's root value is the PackageContent.
	 */
	public Object getRoot()
	{
		return root;
	}

	/**
	 * pkg must be non-null, since it is dereferenced. The root and partition are set before
	 * setRoot and reload notify listeners, so the callbacks those listeners make see the new data.
	 */
	public void setPackage(PackageContent pkg)
	{
		root = pkg;
		setPartition(pkg.getPartition());
		super.setRoot(new DefaultMutableTreeNode(pkg));
		reload();
	}
	
	/**
	 * Sort is called on the partition before it is stored, so getChild and getIndexOfChild agree
	 * on order.
	 */
	private void setPartition(Partition p)
	{
		if (p != null)
		    p.sort();
		partition = p;
	}
}
