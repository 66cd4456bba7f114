/*
 * When a directory is selected in the project tree, gets the package for that path from the
 * current project, makes it the current package, gives it a partition newly computed by a
 * ClusterManager, and passes it on to the partition model. Selecting a plain file does nothing.
 */
package panels;

import clusters.ClusterManager;

import framework.GlobleState;
import framework.PackageContent;
import framework.Partition;

import java.io.File;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class ProjectTreeListener implements TreeSelectionListener
{
	PartitionModel model;
	
	public ProjectTreeListener(PartitionModel mdl)
	{
		model = mdl;
	}
	
	public void valueChanged(TreeSelectionEvent e)
	{
	    // Every node of this tree is expected to be a File; any other node type makes this cast
	    // throw.
	    File fileSysEntity = (File)e.getPath().getLastPathComponent();
		    	
        if (fileSysEntity.isDirectory()) {
        	
        	PackageContent pkg = GlobleState.getCurProject().getPackage(
                    fileSysEntity.getPath());
        	
        	GlobleState.setCurPackage(pkg);
        	
        	pkg.setPartition(doCluster());
        	
        	model.setPackage(pkg);
        }
	}
	
	/**
	 * A new ClusterManager is made on each call, so the partition is worked out again every time a
	 * directory is selected.
	 */
	private Partition doCluster()
	{
	    ClusterManager clusterCtrl = new ClusterManager();

		return clusterCtrl.getResultPartition();
	}
}
