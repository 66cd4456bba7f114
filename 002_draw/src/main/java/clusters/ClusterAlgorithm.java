/*
 * Base for the pattern clustering steps: the constructor records its inputs and runs the
 * subclass's cluster(), so each step finishes during construction and callers read
 * getOutPartition(). clusterByInstance merges, pair by pair, the clusters holding an instance's
 * role classes, editing the given partition in place.
 */
package clusters;

import framework.Partition;

import instances.Instance;

import java.util.List;

public abstract class ClusterAlgorithm {
	List<Instance> usingInstances;
	Partition inPartition;
	Partition outPartition;
	
	public ClusterAlgorithm(Partition inPartition, List<Instance> usingInstances){
		this.inPartition = inPartition;	
		this.usingInstances = usingInstances;	
		this.outPartition = inPartition;//a step that clusters nothing hands on its partition
		// cluster() runs before any subclass constructor body, and its return value is dropped;
		// the result lives only in outPartition.
		cluster();
	}
	
	protected List<Instance> getUsingInstances(){ return usingInstances; }
	
	public Partition getInPartition(){ return inPartition; }
	
	public Partition getOutPartition(){ return outPartition; }
	
	public void setOutPartition(Partition outPartition){ this.outPartition = outPartition; }
	
	/** Returns the partition after clustering. */
	protected abstract Partition cluster();
	
	/**
	 * General method to cluster classes to clusters according to their affiliated 
	 * design pattern instance.
	 */
	protected Partition clusterByInstance(Instance ins,List<Role> roles,Partition p){
		if(roles.size() <= 1){
			setOutPartition(p);
			return getOutPartition();
		}
		for(int i=0; i<roles.size(); i++){
			for(int j=1; j<roles.size(); j++){
				String str1 = roles.get(i).getName();
				String str2 = roles.get(j).getName();
				int index1 = p.getBelongedClusterIndex(str1);
				int index2 = p.getBelongedClusterIndex(str2);
				// A negative index means the class is in no cluster, so that pair is skipped;
				// equal indexes need no merge.
				if(index1 != index2 && index1 >=0 && index2 >=0){
					p.getClusterAt(index1).addDPInstance(ins);
					p.getClusterAt(index2).addDPInstance(ins);
					int r1 = 0;
					int r2 = 0;
					for(int k=0; k<roles.size(); k++){
						Role r = roles.get(k);
						if(p.getClusterAt(index1).contains(r.getName())){
							r1 ++;
						}
						else if(p.getClusterAt(index2).contains(r.getName())){
							r2 ++;
						}
					}
					// Affinity is the count of roles found in the two clusters minus one: roles A
					// and B alone in clusters 0 and 3 give r1=1, r2=1, affinity 1.
					p.countAffinity(index1, index2, r1+r2-1);
					p.merge2Clusters(index1, index2);
				}
			}
		}
		setOutPartition(p);
		return getOutPartition();
	}
}
