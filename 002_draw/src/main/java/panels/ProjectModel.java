/*
 * Presents a folder on disk as a Swing tree whose root is a File. Every child, child count and
 * index is read again from the file system on each call and sorted by path, and any node that is
 * not a directory is a leaf.
 */
package panels;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The folders and files of the project; folders are the packages.
 */
public class ProjectModel extends DefaultTreeModel implements Serializable
{
	private static final long serialVersionUID = -3329421360950961284L;
	File root;

	public ProjectModel()
	{
	    this(null);
	}

	public ProjectModel(String path)
	{
		super(new DefaultMutableTreeNode(path));
		if (path != null)
		    root = new File(path);
	}

	/** The entries of a folder in name order; a file has none. */
	private File[] getEntries(File folder)
	{
	    File[] entries = folder.listFiles();
	    // listFiles gives null for a plain file or an unreadable folder; the empty array turns
	    // that into a node with no children.
	    if (entries == null)
	        return new File[0];
	    Arrays.sort(entries);
	    return entries;
	}

	public Object getChild(Object parent, int index)
	{
		return getEntries((File)parent)[index];
	}

	public int getChildCount(Object parent)
	{
	    return getEntries((File)parent).length;
	}

	public boolean isLeaf(Object node)
	{
	    return !((File)node).isDirectory();
	}

	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		// indexOf compares Files by path, so a child that is not in the folder gives -1.
		return Arrays.asList(getEntries((File)parent)).indexOf(child);
	}

	public Object getRoot()
	{
		return root;
	}

	public void setRootPath(String path)
	{
		root = new File(path);
		super.setRoot(new DefaultMutableTreeNode(root));
		reload();
	}
}
