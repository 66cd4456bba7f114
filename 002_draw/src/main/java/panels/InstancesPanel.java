/*
 * Shows the instances of an InstancesModel in a single-selection table and, on a single click,
 * sends the selected instance to a diagram through the diagram manager from GlobleState. If the
 * model reports a cluster the instance belongs to, that cluster's diagram is made current or
 * created, and the instance is appended to its ClusterDrawer. Otherwise each instance has its own
 * diagram, which is looked up and made current or created. The model lives in both the field and
 * the table, so setInstancesModel updates both.
 */
package panels;

import draw.ClusterDrawer;

import framework.ClusterContent;
import framework.GlobleState;

import instances.Instance;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class InstancesPanel extends JPanel
{
    
	private static final long serialVersionUID = -1593767536825352591L;
	private MyTable table;
    private InstancesModel mdl;
    
    public InstancesPanel()
    {
        this(new InstancesModel());
    }
    
    public InstancesPanel(InstancesModel m)
    {
        super();
        
        this.mdl = m;
        
        // The column setup below reaches indexes 0 to 3, so this initial five-column table must
        // already have them before the model is attached.
        table = new MyTable(5, 5);
        table.setAutoscrolls(true);
        table.setShowGrid(false);
        table.setRowHeight(20);
        
        // Column 0 gets equal minimum, preferred and maximum widths of 20, so it cannot be
        // resized; column 3 is pinned at 600 the same way.
        table.getColumnModel().getColumn(0).setPreferredWidth(20);
        table.getColumnModel().getColumn(0).setMinWidth(20);
        table.getColumnModel().getColumn(0).setMaxWidth(20);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(100);
        table.getColumnModel().getColumn(3).setPreferredWidth(600);
        table.getColumnModel().getColumn(3).setMaxWidth(600);
        table.getColumnModel().getColumn(3).setMinWidth(600);
        
        table.setSize(800, 300);
        // With single selection, getSelectedRow names exactly one row, and that row is the
        // instance handed on below.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        add(table);
        table.setModel(mdl);
        
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                // Only a click count of 1 acts; the second event of a double-click has count 2 and
                // is ignored.
                if (e.getClickCount() == 1) {
                    int index = table.getSelectedRow();
                    Instance ins = mdl.getInstance(index); 
                    
                    ClusterContent cluster = mdl.getBelongedCluster();
                    
                    if (cluster != null) {
                        // A negative index means no diagram exists yet for this cluster, and the
                        // else branch then creates one.
                        int c_index = GlobleState.getDiagramManager()
                            .getClusterDiagramIndex(cluster);
                        
                        if (c_index >= 0) {     
                            // The existing cluster diagram is made current before the instance is
                            // appended to its drawer.
                            GlobleState.getDiagramManager()
                                .setCurrentIndex(c_index);
                            DiagramModel dm = GlobleState.getDiagramManager()
                                .getClusterDiagram(c_index);
                            ClusterDrawer cd = dm.getClusterDrawer();
                            cd.appendInstance(ins);
                        } else {
                            DiagramModel dm = GlobleState.getDiagramManager()
                                .createNewDiagram(cluster);
                            ClusterDrawer cd = dm.getClusterDrawer();
                            cd.appendInstance(ins);
                        }
                    } else {
                        // Without a cluster, diagrams are keyed by the instance itself rather than
                        // by a cluster.
                        int i_index = GlobleState.getDiagramManager()
                            .getInstanceDiagramIndex(ins);
                        
                        if (i_index >= 0) {
                            GlobleState.getDiagramManager().setCurrentIndex(i_index);                           
                        } else {
                            GlobleState.getDiagramManager().createNewDiagram(ins);
                        }    
                    }
                }
            }
        });
    }
    
    /**
     * Standalone demo that opens the panel over an empty default model in a window that exits the
     * program when closed.
     */
    public static void main(String[] args)
    {
        JFrame jf = new JFrame();
        jf.getContentPane().add(new InstancesPanel());
        jf.setPreferredSize(new Dimension(500, 250));
        
        jf.setVisible(true);
        jf.pack();
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

	public JTable getTable() {
		return table;
	}

	public void setTable(MyTable table) {
		this.table = table;
	}

	public InstancesModel getInstancesModel()
    {
        return mdl;
    }

    /**
     * The click listener reads the mdl field on each click, so after this call clicks resolve
     * instances and clusters from the new model.
     */
    public void setInstancesModel(InstancesModel mdl)
    {
        this.mdl = mdl;
        table.setModel(mdl);
    }
}
