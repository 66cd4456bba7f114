/*
 * Merges, per proxy instance, the clusters holding the proxy, its interface and any real subjects,
 * using the base class's pairwise merge.
 */
package clusters;

import framework.Partition;

import instances.Instance;
import instances.ProxyInstance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ProxyCluster extends ClusterAlgorithm {

	public ProxyCluster(Partition inPartition, List<Instance> usingInstances) {
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		Iterator<Instance> it = getUsingInstances().iterator();
		while(it.hasNext()){
			ProxyInstance ins = (ProxyInstance)it.next();
			List<Role> roles = new LinkedList<Role>();
			roles.add(new Role(ins.getProxy()));
			roles.add(new Role(ins.getProxyIntf()));
			// Real subjects are optional; with a null list only proxy and interface are clustered,
			// and with n subjects there are n+2 roles.
			if(ins.getRealSubjects() != null){
				int numOfRealObjs = ins.getRealSubjects().size();
				for(int i=0; i<numOfRealObjs; i++){
					roles.add(new Role(ins.getRealSubjects().get(i)));
				}
			}
			clusterByInstance(ins, roles, getInPartition());
		}
		return getOutPartition();
	}
}
