/*
 * Merges, per template method instance, the cluster of the abstract class with that of its
 * concrete class.
 */
package clusters;

import framework.Partition;

import instances.Instance;
import instances.TemplateMethodInstance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TemplateMethodCluster extends ClusterAlgorithm {

	public TemplateMethodCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			TemplateMethodInstance ins = (TemplateMethodInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getAbstractClass()));
			// With no concrete class the role list has one entry, so clusterByInstance returns the
			// partition unchanged and the instance is recorded on no cluster.
			if(ins.getConcreteClass() != null){
				roles.add(new Role(ins.getConcreteClass()));
			}
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}

}
