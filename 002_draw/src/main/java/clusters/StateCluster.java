/*
 * Merges, per state instance, the clusters of the state class and all its concrete states.
 */
package clusters;

import framework.Partition;

import instances.Instance;
import instances.StateInstance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class StateCluster extends ClusterAlgorithm {

	public StateCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			StateInstance ins = (StateInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getState()));
			// getConStates() must return a list, since it is read without a null check; an empty
			// list leaves one role, and clusterByInstance then merges nothing.
			for(int i=0; i<ins.getConStates().size(); i++){
				roles.add(new Role(ins.getConStates().get(i)));
			}
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}

}
