/*
 * Groups a cluster's classes into inheritance trees. The constructor finds each class with no
 * parent inside the cluster and builds one InheritanceTree per root. The getters expose those
 * trees by list or index.
 */
package draw;

import framework.ClassContent;
import framework.ClusterContent;

import java.util.LinkedList;
import java.util.List;

/**
 * This class is the model of Cluster.
 */
public class ModellerCluster {
	private ClusterContent cluster;
	private List<InheritanceTree> trees;
	
	public ModellerCluster(ClusterContent cluster) {
		this.cluster = cluster;
		this.trees = new LinkedList<InheritanceTree>();
		
		changeToInheritanceTrees();
	}
	
	/**
	 * change the cluster content to inheritance trees and store them.
	 */
	public List<InheritanceTree> changeToInheritanceTrees() {
		int n = cluster.getClasses().size();
		
		List<ClassContent> roots = new LinkedList<ClassContent>();
		
		// Quadratic scan: a class is a root when no other class in the cluster is named as its
		// parent. With A and B, where B has parent A, only A becomes a root.
		for (int i = 0; i < n; i++) {
			ClassContent ci = cluster.getClasses().get(i);
			boolean hasParent = false;
			for (int j = 0; j < n; j++) {
				ClassContent cj = cluster.getClasses().get(j);
				if ((i != j) && (hasParent = ci.hasParent(cj.getName()))) {
					hasParent = true;
					break;
				}
			}  
			if (!hasParent)
				roots.add(ci);
		}
		
		
		// Trees are appended to the shared list, so calling this again after construction adds a
		// second copy of every root's tree.
		for (int k = 0; k < roots.size(); k++) {
			trees.add(new InheritanceTree(roots.get(k), cluster));	
		}
		
		return trees;
	}
	
	public List<InheritanceTree> getTrees() {
		return trees;
	}
	
	public InheritanceTree getTreeAt(int index) {
		return trees.get(index);
	}

	public ClusterContent getClusterContent() {
		return cluster;
	}
	
}
