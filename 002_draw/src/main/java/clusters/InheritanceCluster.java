/*
 * Merges clusters by class hierarchy rather than pattern instances: a first pass joins each class
 * with each of its parents, then a second pass joins classes sharing an ancestor at level one.
 * Both passes read package and project data from GlobleState, edit the input partition in place
 * and record each merge as affinity 1, printing the partition between passes.
 */
package clusters;

import framework.ClassContent;
import framework.GlobleState;
import framework.PackageContent;
import framework.Partition;
import framework.ProjectContent;

import java.util.Iterator;
import java.util.List;

public class InheritanceCluster extends ClusterAlgorithm {

	public InheritanceCluster(Partition inPartition) {
		// No instance list is used, so null is passed; cluster() here never calls
		// getUsingInstances().
		super(inPartition,null);
	}
	
	@Override
	protected Partition cluster(){
		setOutPartition(clusterAccordTo_FatherSonRelation());
		System.out.println("--- After Father-Son Relationship Clustering: ----");
		getOutPartition().displayPartition();		
		System.out.println();
		setOutPartition(clusterAccordTo_InterBrothersRelation());
		return getOutPartition();
	}
	
	/**
	 * Cluster accord to the relationship(father & son) between any two classes.
	 * */
	private Partition clusterAccordTo_FatherSonRelation() {
		ClassContent myClass;
		String className;
		String parent;
		int my_index, parent_index;
		Iterator<ClassContent> classesInCurPkg = GlobleState.getCurPackage().getContainedClasses().iterator();
		while(classesInCurPkg.hasNext()){
			 myClass = classesInCurPkg.next();
			if(myClass.hasParents()){
				className = myClass.getName();
				// Looked up once per class, before its parents are walked; -1 means the class is
				// in no cluster.
				my_index = getInPartition().getBelongedClusterIndex(className);				
				Iterator<String> parents = myClass.getParents().iterator();
				while(parents.hasNext()){
					parent = parents.next();
					parent_index = getInPartition().getBelongedClusterIndex(parent);
					// When sizes differ the larger cluster is the first argument to countAffinity
					// and merge2Clusters; on a tie, e.g. sizes 2 and 2, the parent's cluster goes
					// first.
					if(my_index != -1 && parent_index != -1 && my_index != parent_index){
						//-----------------------------------------------------------------
						//  merge the cluster with less classes into the cluster 
						//  contains its parent(Bigger and the bigger one is the principal).
						//-----------------------------------------------------------------
						if(getInPartition().getClusterAt(my_index).size() >
								getInPartition().getClusterAt(parent_index).size()){
							getInPartition().countAffinity(my_index, parent_index, 1);
							setOutPartition(getInPartition().merge2Clusters(my_index, parent_index));
						}
						else{
							getInPartition().countAffinity(parent_index, my_index, 1);
							setOutPartition(getInPartition().merge2Clusters(parent_index, my_index));
						}
					}										
				}
			}
		}
		// Whatever merge2Clusters returned, the pass ends by handing on the input partition object
		// itself.
		setOutPartition(getInPartition());
		return getOutPartition();
	}
	
	/**
	 * Cluster according to the relationship between any two classes if they
	 * are brothers.
	 */
	private Partition clusterAccordTo_InterBrothersRelation(){
		PackageContent curPackage = GlobleState.getCurPackage();
		// Visits each unordered pair of package classes once, i before j, re-reading both cluster
		// indexes so earlier merges in the loop are seen.
		for(int i=0; i<curPackage.size(); i++){
			for(int j=i+1; j<curPackage.size(); j++){
				String class1 = curPackage.getClassAt(i).getName();
				String class2 = curPackage.getClassAt(j).getName();
				int index1 = getInPartition().getBelongedClusterIndex(class1);
				int index2 = getInPartition().getBelongedClusterIndex(class2);
				if(index1 != index2 && hasCommonAncestor(class1,class2,1)){
					getInPartition().countAffinity(index1, index2, 1);
					setOutPartition(getInPartition().merge2Clusters(index1, index2));
				}
			}
		}
		setOutPartition(getInPartition());
		return getOutPartition();
	}
	
	/**
	 * return true if the two classes whose name are specified by the first 2
	 * parameters have common ancestor at the levels specified by nLevel upwardly.
	 */
	private boolean hasCommonAncestor(String class1, String class2,int nLevel){
		ProjectContent curProj = GlobleState.getCurProject();
		List<String> ancestors1 = curProj.getContainedAncestors(class1, nLevel);
		List<String> ancestors2 = curProj.getContainedAncestors(class2, nLevel);
		// A class whose ancestors cannot be listed is treated as sharing none.
		if(ancestors1 == null || ancestors2 == null){
			return false;
		}
		// Compares every ancestor of the first class with every one of the second by string
		// equality, stopping at the first match.
		for(int i=0; i<ancestors1.size(); i++){
			for(int j=0; j<ancestors2.size(); j++){
				String str1 = ancestors1.get(i);
				String str2 = ancestors2.get(j);
				if(str1.equals(str2)){
					return true;
				}
			}
		}
		return false;
	}
}
