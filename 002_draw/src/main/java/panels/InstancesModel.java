/*
 * Table model that lists design-pattern instances in four columns: a status icon, the id, the
 * pattern name and the main roles. Rows come from a List of Instance given to the constructor or
 * to setInstances, and the row count is the list size taken at that moment. While the list is null
 * the table has no rows and no columns. The cluster the list came from is stored separately by
 * callers through setBelongedCluster.
 */
package panels;

import framework.ClusterContent;

import instances.DesignPattern;
import instances.Instance;

import java.io.Serializable;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

public class InstancesModel extends DefaultTableModel implements Serializable 
{

	private static final long serialVersionUID = -7014850248779691768L;
	protected List<Instance> instances;
    /**
     * Size of the list as it was when last set, so later changes to the list do not show until
     * setInstances is called again.
     */
    protected int rowCount;
    
    /**
     * Both icons are read from UIManager keys and are null if the look and feel defines no such
     * key; redIcon marks instances whose using tag is true.
     */
    protected Object redIcon;
    protected Object greenIcon;
    
    private ClusterContent belongedCluster;
    
    public InstancesModel()
    {
        init();
    }
    
    /**
     * The list must not be null here, since its size is read at once.
     */
    public InstancesModel(List<Instance> list)
    {
        init();
        instances = list;
        rowCount = instances.size();
    }
    
    /**
     * Called first by both constructors so the icons exist before any row is shown.
     */
    protected void init()
    {
        redIcon = UIManager.get("DirectoryPane.directoryIcon");
        greenIcon = UIManager.get("DirectoryPane.fileIcon");
    }
    
    public void setInstances(List<Instance> list)
    {
        if (list != null) {
            instances = list;
            rowCount = instances.size();
        } else {
            instances = null;
            rowCount = 0;
        }
        
        // Both events are fired because the column count switches between 0 and 4 when the list
        // becomes null or non-null, so the table must rebuild its columns too.
        super.fireTableDataChanged();
        super.fireTableStructureChanged();
    }
    
    public int getRowCount()
    {
        return instances != null ? rowCount : 0;
    }
    
    public int getColumnCount()
    {
        return instances != null ? 4 : 0;
    }
    
    /**
     * Row must be below the list size, since the list is indexed directly. Text columns get a
     * leading space, for example id 7 becomes " 7"; a column above 3 gives " ".
     */
    public Object getValueAt(int row, int column)
    {
        if (instances == null || instances.size() == 0) return null;
        
        Instance ins = instances.get(row);
        
        switch (column) {
            case 0:
                return ins.getUsingTag()? redIcon : greenIcon;
            case 1:
                return " " + ins.getId();
            case 2:
                return " " + DesignPattern.parseType(ins.getType());
            case 3:
                return " " + ins.getMainRoles();
        }
        

        return " ";
    }
    
    public String getColumnName(int column)
    {
        switch (column) {
            case 0:
                return "  ";
            case 1:
                return " Instance id ";
            case 2:
                return " Pattern name";
            case 3:
                return " Main role(s) ";
        }
        return " unknown ";
    }
    
    /**
     * Delegates to the superclass, which reports Object for every column.
     */
    public Class getColumnClass(int column)
    {
        return super.getColumnClass(column);
        
    }

    public ClusterContent getBelongedCluster()
    {
        return belongedCluster;
    }

    public void setBelongedCluster(ClusterContent belongedCluster)
    {
        this.belongedCluster = belongedCluster;
    }


    /**
     * Indexes the current list directly, so it takes the same row numbers the table shows.
     */
    public Instance getInstance(int index)
    {
        return instances.get(index);
    }
}
