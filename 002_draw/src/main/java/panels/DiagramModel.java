/*
 * Holds what is needed to show one diagram in the diagram pane: a type code, a pane index, the
 * drawing view, and the package, cluster or instance content the diagram belongs to. Each of the
 * three constructors fills only its own subset of fields, so getters for fields it leaves unset
 * return null. Only the instance can be changed after construction.
 */
package panels;

import CH.ifa.draw.framework.DrawingView;

import draw.ClusterDrawer;
import draw.instanceDrawer.InstanceDrawer;

import framework.ClusterContent;
import framework.PackageContent;

import instances.Instance;

public class DiagramModel 
{
    
    //diagram type
    public static int CLUSTER_DIAGRAM = 1;
    public static int INSTANCE_DIAGRAM = 2;
    public static int PACKAGE_INFO_DIAGRAM = 3;
    
    //the specified index of the diagram in the diagram pane, which is used to determine
    //the content of the diagram to be selected
    private int type;
    private int index;
    
    //the drawing view
    private DrawingView dv;
    
    //the belonged package
    private PackageContent pkg;
    
    //the belonged cluster
    private ClusterDrawer clusterDrawer;
    private ClusterContent cluster;
    
    //the belonged instance
    private InstanceDrawer insDrawer;
    private Instance instance;
    
    /**
     * Cluster diagram form: sets the package, the cluster content and its drawer, and leaves the
     * instance fields null.
     */
    public DiagramModel(int type, int index, DrawingView dv, PackageContent pkg, ClusterDrawer clusterdrawer, ClusterContent cluster)
    {
        this.type = type;
        this.index = index;
        this.dv = dv;
        this.pkg = pkg;
        this.clusterDrawer = clusterdrawer;
        this.cluster = cluster;
    }
    
    /**
     * Instance diagram form: sets the instance and its drawer, and leaves the package and cluster
     * fields null.
     */
    public DiagramModel(int type, int index, DrawingView dv, InstanceDrawer insdrawer, Instance ins)
    {
        this.type = type;
        this.index = index;
        this.dv = dv;
        this.insDrawer = insdrawer;
        this.instance = ins;
    }
    
    /**
     * Package diagram form: only the package is set; drawers, cluster and instance stay null.
     */
    public DiagramModel(int type, int index, DrawingView dv, PackageContent pkg)
    {
        this.type = type;
        this.index = index;
        this.dv = dv;
        this.pkg = pkg;
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public DrawingView getDrawingView()
    {
        return dv;
    }
    
    public PackageContent getPkg()
    {
        return pkg;
    }
    
    public int getType()
    {
        return type;
    }

    public ClusterContent getCluster() {
        return cluster;
    }

    public Instance getInstance()
    {
        return instance;
    }
    
    /**
     * Replaces only the instance; the instance drawer given to the constructor is kept as it was.
     */
    public void setInstance(Instance ins)
    {
        instance = ins;
    }
    
    public ClusterDrawer getClusterDrawer()
    {
        return clusterDrawer;
    }
}
