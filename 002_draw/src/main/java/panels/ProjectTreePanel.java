/*
 * Shows a ProjectModel in a JTree whose nodes are labelled with File.getName, so every node the
 * model returns must be a File. The constructors all chain to the one taking a model, and
 * setProjectModel swaps the model in both the field and the tree.
 */
package panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTree;

public class ProjectTreePanel extends JPanel
{
	private static final long serialVersionUID = 5986544505827654575L;
	private JTree tree;
	private ProjectModel projectModel;

	public ProjectTreePanel()
	{
	    this(new ProjectModel());
	}
	
	public ProjectTreePanel(String startPath)
	{
	    this(new ProjectModel(startPath));
	}
	
	public ProjectTreePanel(ProjectModel m)
	{
		super();
		projectModel = m;
		
        tree = new JTree(m) {
            public String convertValueToText(Object value, boolean selected, boolean expanded,
                    boolean leaf, int row, boolean hasFocus)
            {   
                // Only the last element of the path is shown; a node that is not a File throws
                // ClassCastException here.
                return ((File)value).getName();
            }
        };
        
        tree.setShowsRootHandles(true);
        tree.putClientProperty("JTree.lineStyle","Angled");

        // The minimum and maximum sizes are equal, fixing the tree at 300 by 600 for layouts that
        // honour those sizes.
        tree.setMinimumSize(new Dimension(300, 600));
        tree.setMaximumSize(new Dimension(300, 600));
        
        setLayout(new BorderLayout());
        add(tree, BorderLayout.CENTER);
	
	}

	public JTree getTree() {
		return tree;
	}

    public ProjectModel getProjectModel()
    {
        return projectModel;
    }

    public void setProjectModel(ProjectModel projectModel)
    {
        this.projectModel = projectModel;
        tree.setModel(projectModel);
    }
}
