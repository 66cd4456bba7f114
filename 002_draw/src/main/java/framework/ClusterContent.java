/*
 * Holds a group of ClassContent objects for clustering, along with a separate list of
 * out-of-package classes, a list of Instance objects in DPInstances, an affinity value and an
 * index. A cluster usually starts with one class and grows through add, which appends another
 * cluster's classes and merges its instances without repeating an id.
 */
package framework;

import instances.Instance;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * We use ClusterContent for clustering, and ModellerCluster to store positions of the cluster's classes.
 * @see ModellerCluster.java 
 * */
public class ClusterContent{

		List<ClassContent> classes = new LinkedList<ClassContent>();
		List<ClassContent> outPkgClasses = new LinkedList<ClassContent>();  
		List<Instance> DPInstances = new LinkedList<Instance>();
		
		float affinity;
		private int index;

		public ClusterContent(){}
		public ClusterContent(ClassContent cc){//this is a helper method, which creates a cluster only contain one class, used for clustering
			this();
			getClasses().add(cc);
		}
		
		/**
		 * Searches only the classes list, by name; out-of-package classes are checked by
		 * hasOutPkgClass instead.
		 */
		public boolean contains(String className){
			Iterator<ClassContent> iterator = classes.iterator();
			while (iterator.hasNext()){
				ClassContent myClass = iterator.next();
				if(myClass.getName().equals(className))
					return true;
			}
			return false;
		}

		/**
		 * Class lists are appended as they are, so a class present in both clusters appears twice,
		 * while instances go through addDPInstance. Example: merging instances with ids 1 and 2
		 * into a cluster that already holds id 1 leaves ids 1 and 2, each once.
		 */
		public void add(ClusterContent cluster) {//for use of clustering
			classes.addAll(cluster.getClasses());
			outPkgClasses.addAll(cluster.getOutPkgClasses());
			
			for (int i = 0; i < cluster.getDPInstances().size(); i ++)
				addDPInstance(cluster.getDPInstances().get(i));
		}
		
		/**
		 * Does a linear scan by id; an instance whose id is already present is dropped, so the
		 * first one added for an id is the one kept.
		 */
		public void addDPInstance(Instance instance){
			for (int i = 0; i < DPInstances.size(); i ++)
				if(DPInstances.get(i).getId() == instance.getId())
					return;
			DPInstances.add(instance);
		}

		
		public int size(){
			return classes.size();
		}
		
		public List<ClassContent> getClasses(){
			return classes;
		}

		public List<Instance> getDPInstances() {
			return DPInstances;
		}
		
		public List<ClassContent> getOutPkgClasses() {
			return outPkgClasses;
		}
		
	 
		public boolean hasOutPkgClass(String className){
			if (outPkgClasses.size() == 0)
				return false;
			
			Iterator<ClassContent> iterator = outPkgClasses.iterator();
			while (iterator.hasNext()){
				ClassContent cc = iterator.next();
				if (cc.getName().equals(className))
					return true;
			}
				
			return false;
		}
		

		public void setIndex(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}
		
		public float getAffinity() {
			return affinity;
		}
		
		public void setAffinity(float affinity) {
			this.affinity = affinity;
		}	
		
}
