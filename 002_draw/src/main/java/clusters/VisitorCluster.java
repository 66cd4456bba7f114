/*
 * Merges, per visitor instance, the clusters holding its visitor and visitee classes; when they
 * start apart, both clusters record the instance and affinity 1 is counted.
 */
package clusters;

import framework.Partition;

import instances.Instance;
import instances.VisitorInstance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class VisitorCluster extends ClusterAlgorithm {

	public VisitorCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			// Any other instance type in the list fails this cast.
			VisitorInstance ins = (VisitorInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getVisitor()));
			roles.add(new Role(ins.getVisitee()));
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}

}
