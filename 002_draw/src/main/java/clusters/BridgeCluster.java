/*
 * Merges, for each bridge instance, the clusters of its abstraction, its implementor and any
 * concrete implementors, all through the shared pairwise merge in the base class.
 */
package clusters;

import framework.Partition;

import instances.BridgeInstance;
import instances.Instance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BridgeCluster extends ClusterAlgorithm {

	public BridgeCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			BridgeInstance ins = (BridgeInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getAbstraction()));
			roles.add(new Role(ins.getImplementor()));
			// A null concrete-implementor list is allowed; the instance then clusters only its two
			// fixed roles, which can still merge their two clusters.
			if(ins.getConImplementors() != null){
				int numOfConImplementors = ins.getConImplementors().size();
				for(int i=0; i<numOfConImplementors; i++){
					roles.add(new Role(ins.getConImplementors().get(i)));
				}			
			}
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}

}
