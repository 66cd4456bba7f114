/*
 * Responds to selections in the partition tree by loading the matching design-pattern instances
 * into the shared InstancesModel. A package node shows every instance in its partition and clears
 * the stored cluster. A cluster node, or a class node through the cluster that contains it, first
 * brings that cluster's diagram to the front, creating the diagram if none exists yet. Other node
 * types are ignored.
 */
package panels;

import framework.ClassContent;
import framework.ClusterContent;
import framework.GlobleState;
import framework.PackageContent;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class PartitionTreeListener implements TreeSelectionListener
{
    InstancesModel model;
    
    public PartitionTreeListener(InstancesModel mdl)
    {
        model = mdl;
    }
    
    public void valueChanged(TreeSelectionEvent e)
    {
        Object obj = e.getPath().getLastPathComponent();
        if (obj instanceof PackageContent) {
            model.setInstances(((PackageContent)obj).getPartition().getAllDPInstances());
            model.setBelongedCluster(null);
        } else if (obj instanceof ClusterContent) {   
            // A negative index means no diagram has been opened for this cluster yet, so one is
            // created instead of switching.
            int index = GlobleState.getDiagramManager().
                getClusterDiagramIndex((ClusterContent)obj);
            
            if (index >= 0) {
                GlobleState.getDiagramManager().setCurrentIndex(index);
            } else {
                GlobleState.getDiagramManager().createNewDiagram(
                        (ClusterContent)obj);
            }
            
            model.setInstances(((ClusterContent)obj).getDPInstances());
            model.setBelongedCluster((ClusterContent)obj);
        } else if (obj instanceof ClassContent) {
            // The cluster is looked up in the current package's partition, so the current package
            // must already be set, as ProjectTreeListener does when a directory is chosen.
            ClusterContent cluster = GlobleState.getCurPackage().getPartition().getClusterContains((ClassContent)obj);
            int index = GlobleState.getDiagramManager().
                getClusterDiagramIndex(cluster);
            
            if (index >= 0) {
                GlobleState.getDiagramManager().setCurrentIndex(index);
            } else {
                GlobleState.getDiagramManager().createNewDiagram(
                        cluster);
            }
            
            // Instances are found by class name in the report, so they may come from more than one
            // cluster; this is why no cluster is stored.
            model.setInstances(GlobleState.getReportReader().
                    getInstancesContains(((ClassContent)obj).getName()));
            
            model.setBelongedCluster(null);
        }
    }
}
