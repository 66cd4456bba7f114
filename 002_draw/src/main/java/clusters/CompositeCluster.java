/*
 * Merges the clusters containing each composite instance's component and composite classes, so
 * both end up in one cluster with affinity 1 when they started apart.
 */
package clusters;

import framework.Partition;

import instances.CompositeInstance;
import instances.Instance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CompositeCluster extends ClusterAlgorithm {

	public CompositeCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			// A non-CompositeInstance in the list makes this cast throw ClassCastException.
			CompositeInstance ins = (CompositeInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getComponent()));
			roles.add(new Role(ins.getComposite()));
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}

}
