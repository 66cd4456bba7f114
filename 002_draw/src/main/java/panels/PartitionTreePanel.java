/*
 * Wraps a JTree over a PartitionModel and labels each node by its type: a package shows its name,
 * a cluster its class count and affinity, and a class its name. The model is held in both the
 * field and the tree, and setPartitionModel replaces both.
 */
package panels;

import framework.ClassContent;
import framework.ClusterContent;
import framework.PackageContent;

import java.awt.BorderLayout;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JTree;

public class PartitionTreePanel extends JPanel
{
	private static final long serialVersionUID = -4999850025814637818L;
	private JTree tree;
	private PartitionModel mdl;

	public PartitionModel getPartitionModel() {
		return mdl;
	}

	public void setPartitionModel(PartitionModel mdl) {
		this.mdl = mdl;
		tree.setModel(mdl);
	}

	public PartitionTreePanel()
	{
	    this(new PartitionModel());
	}
	
	public PartitionTreePanel(PartitionModel m)
	{
		super();
		mdl = m;
		
		tree = new JTree(m) {
			public String convertValueToText(Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus)
			{	
			    if (value instanceof PackageContent)
			        return ((PackageContent)value).getName();
			    else if (value instanceof ClusterContent) {
			    	// The "#.0" pattern gives one decimal place with an optional integer part, so
			    	// a cluster of 3 classes with affinity 0.456 is labelled "Cluster(3) - .5".
			    	DecimalFormat df = new DecimalFormat("#.0");
			    	String aff = df.format(((ClusterContent)value).getAffinity());
			        return "Cluster(" + ((ClusterContent)value).getClasses().size() + ") " + "- " + aff;
			    }
			    else
			        return ((ClassContent)value).getName();
			}
		};
		
		tree.setShowsRootHandles(true);
		tree.putClientProperty("JTree.lineStyle","Angled");
		
		setLayout(new BorderLayout());
		add(tree, BorderLayout.CENTER);
	}

	public JTree getTree() {
		return tree;
	}
}
