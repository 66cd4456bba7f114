/*
 * Merges the clusters holding each adapter instance's adapter and adaptee classes, running once
 * from the base constructor over the partition it is given.
 */
package clusters;

import framework.Partition;

import instances.AdapterInstance;
import instances.Instance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AdapterCluster extends ClusterAlgorithm {

	public AdapterCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			// Every listed instance must be an AdapterInstance, or this cast throws
			// ClassCastException.
			AdapterInstance ins = (AdapterInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getAdapter()));
			roles.add(new Role(ins.getAdaptee()));
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}

}
