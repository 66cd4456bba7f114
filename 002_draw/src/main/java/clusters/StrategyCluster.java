/*
 * Groups the clusters of a partition by the strategy instances that name their classes, and merges
 * each group into one cluster. Each cluster is keyed by the name of its first class and matched to
 * the first instance whose concrete strategy list contains that name. Later ungrouped clusters
 * whose key is in the same list get the same group number, and the instance is attached to them.
 * The first cluster of each group then absorbs the rest, and the absorbed clusters are deleted.
 * The input partition is changed in place and returned as the output.
 */
package clusters;

import framework.ClusterContent;
import framework.Partition;

import instances.Instance;
import instances.StrategyInstance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class StrategyCluster extends ClusterAlgorithm{

	public StrategyCluster(Partition inPartition, List<Instance> usingInstances){
		super(inPartition, usingInstances);
	}

	@Override
	protected Partition cluster() {
		List<Instance> instances = preprocess(getUsingInstances());
		// tags[k] holds the group number of cluster k; -1 means the cluster is not yet in any
		// group.
		int[] tags = new int[getInPartition().size()];
		for(int k=0;k<tags.length;k++){
			tags[k] = -1;
		}
		int count = 0;
		for(int i=0; i<tags.length; i++){
			if(tags[i] == -1){
				String className = getInPartition().getClusterAt(i).getClasses().get(0).getName();
				// If no instance lists this class name, the result is -1 and cluster i stays
				// ungrouped.
				int index = classInWhichInstance(className, instances);
				if(index != -1){
					for(int j=i+1; j<tags.length; j++){
						if(tags[j] == -1 &&
								((StrategyInstance)instances.get(index)).getConStrategies().
								contains(getInPartition().getClusterAt(j).getClasses().get(0).getName())){
							tags[j] = count;
							getInPartition().getClusterAt(j).addDPInstance(instances.get(index));
							tags[i] = count;
							getInPartition().getClusterAt(i).addDPInstance(instances.get(index));
							instances.get(index).setUsingTag(true);
						}
					}
					// count grows only when some later cluster matched, so group numbers run from
					// 0 to count-1 with no gaps.
					if(tags[i] != -1){
						count ++;
					}
				}
			}
		}
		// marker[m] holds the index of the first cluster tagged m, which absorbs every other
		// cluster in that group.
		int[] marker = new int[count];
		for(int k=0; k<marker.length; k++){
			marker[k] = -1;
		}
		List<Integer> toBeRemove = new LinkedList<Integer>();
		for(int m=0; m<count; m++){
			for(int n=0; n<tags.length; n++){
				if(tags[n] == m){
					if(marker[m] == -1){
						marker[m] = n;
					}					
					else{						
						getInPartition().merge2ClustersWithoutRemove(marker[m], n);
						int t=0;
						// Inserts n at its sorted place, so toBeRemove stays in ascending order.
						if(toBeRemove.size() != 0){
							for(t=0;t<toBeRemove.size();t++){
								if(toBeRemove.get(t)>n){
									toBeRemove.add(t, n);
									break;
								}
							}
							if(t==toBeRemove.size()){
								toBeRemove.add(n);
							}
						}
						else{
							toBeRemove.add(n);
						}
					}
				}
			}
		}
		int v = 0;
		// Each removal shifts later indices down by one, so v is subtracted; for toBeRemove [3,5],
		// index 3 is removed, then index 4.
		for(int s=0; s<toBeRemove.size(); s++){
			getInPartition().remove(toBeRemove.get(s)-v);
			v ++;
		}	
		for(int i=0; i<getInPartition().size(); i++){
			ClusterContent cc = getInPartition().getClusterAt(i);
			// Affinity is set after merging, so it equals the size of the merged cluster.
			cc.setAffinity(cc.size());
		}
		setOutPartition(getInPartition());
		return getOutPartition();
	}
	
	/**
	 * return the index of a list of strategy instance to which the class
	 * belongs.
	 */
	private int classInWhichInstance(String className,List<Instance> instances){
		for(int i=0;i<instances.size();i++){
			List<String> l = ((StrategyInstance)instances.get(i)).getConStrategies();
			Iterator<String> it = l.iterator();
			while(it.hasNext()){
				String str = it.next();
				if(str.equals(className)){
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * List<Instance> preprocess(List<Instance> instances):
	 * Drops every instance whose concrete strategy list has the same size
	 * and the same first element as an earlier instance.
	 */
	private List<Instance> preprocess(List<Instance> instances){
		List<String> list1; 
		List<String> list2; 
		String str1,str2;
		List<Instance> newInstances = new LinkedList<Instance>();
		// An empty or single-element list cannot hold duplicates and is returned unchanged.
		if(instances.size() <= 1){
			return instances;
		}
		List<Integer> toBeRemovedInstances = new LinkedList<Integer>();
		//Now we need to mark the repetitive instances in the instances list.
		for(int i=1; i<instances.size();i++){
			for(int j=0; j<i; j++){
				list1 = ((StrategyInstance)instances.get(i)).getConStrategies();
				list2 = ((StrategyInstance)instances.get(j)).getConStrategies();
				str1 = list1.get(0);
				str2 = list2.get(0);
				// Only the size and the first element are compared, so lists that differ after
				// their first entry still count as repeats.
				if(list1.size() == list2.size() && str1.equals(str2)){
					toBeRemovedInstances.add(i);
					break;
				}
			}
		}
		//Remove them!
		for(int i=0; i<instances.size(); i++){
			if(toBeRemovedInstances.contains(i)){
				continue;
			}
			newInstances.add(instances.get(i));
		}
		return newInstances;
	}

}
