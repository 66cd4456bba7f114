/*
 * Holds an ordered list of clusters and provides the steps of a merge-based clustering: finding
 * which cluster holds a class, folding one cluster into another, recomputing the merged affinity
 * and re-sorting by affinity. Clusters are addressed by their position in the list, so remove,
 * merge2Clusters and sort all change what a given index refers to. assignClusterIndecice writes
 * the current positions into the clusters themselves.
 */
package framework;

import instances.Instance;

import java.util.LinkedList;
import java.util.List;

public class Partition {
	/**
	 * Backing list; getClusters returns this same list, so changes made through it show up here.
	 */
	List<ClusterContent> clusters;
	
	public Partition(){
		clusters =new LinkedList<ClusterContent>();
	}
	
	public Partition add(ClusterContent cc){
		clusters.add(cc);
		return this;
	}
	
	public List<ClusterContent> getClusters(){
		return clusters;
	}
	
	/**get the cluster index that contains <code>className</code>*/
	public int getBelongedClusterIndex(String className){
		for(int i=0; i<clusters.size(); i++){
			ClusterContent cluster=clusters.get(i);
			if(cluster.contains(className)) return i;
		}
		return -1;
	}
	
	public ClusterContent getClusterAt(int index){
		return clusters.get(index);
	}
	
	/**
	 * The second cluster's contents are added into the first, and the second is then removed, so
	 * every cluster after index2 moves down one place; if index2 is below index1, the merged
	 * cluster's own index also drops by one.
	 */
	public Partition merge2Clusters(int index1, int index2){
		ClusterContent cc1=getClusterAt(index1);
		ClusterContent cc2=getClusterAt(index2);
		cc1.add(cc2);
		clusters.remove(index2);
		return this;
	}
	
	/**
	 * Same fold as merge2Clusters, but cc2 stays in the list and indices do not shift.
	 */
	public Partition merge2ClustersWithoutRemove(int index1, int index2){
		ClusterContent cc1=getClusterAt(index1);
		ClusterContent cc2=getClusterAt(index2);
		cc1.add(cc2);
		
		return this;
	}
	
	
	public Partition remove(int index){
		clusters.remove(index);
		return this;
	}
	
	public int size(){
		return clusters.size();
	}
	
	public List<Instance> getAllDPInstances(){
		List<Instance> instances=new LinkedList<Instance>();
		for(int i=0; i<clusters.size(); i++){
			ClusterContent clc=clusters.get(i);
			instances.addAll(clc.getDPInstances());
		}
		return instances;
	}
	
	public void  displayPartition(){
		for(int i=0; i<clusters.size(); i++){
			ClusterContent clc=clusters.get(i);
			System.out.print("No " + i +": ");
			for(int j=0; j<clc.size(); j++){
				ClassContent cc=clc.getClasses().get(j);
				System.out.print(cc.getName() + " ");
			}
			System.out.println();
		}
	}
	
	/**
	 * Matches by object identity (==), not equals; returns null when no cluster holds that exact
	 * object.
	 */
	public ClusterContent getClusterContains(ClassContent cc){
		for(int i=0; i<clusters.size(); i++){
			ClusterContent clc=clusters.get(i);
			for(int j=0; j<clc.getClasses().size(); j++){
				if(clc.getClasses().get(j)==cc)
					return clc;
			}
		}
		return null;
	}
	
	/**assign index for each cluster*/
	public void assignClusterIndecice(){
		for(int i=0; i<clusters.size(); i++){
			clusters.get(i).setIndex(i);
		}
	}
	
	/**@param delta_e the additional edge brings by the new cluster*/
	public float countAffinity(int index1, int index2, int delta_e){
		ClusterContent cc1=getClusterAt(index1);
		ClusterContent cc2=getClusterAt(index2);
		
		float a1=cc1.getAffinity();
		float a2=cc2.getAffinity();
		
		int n1=cc1.size();
		int n2=cc2.size();
		
		float aff=(a1*(n1-1) + a2*(n2-1) + 2*delta_e)/(n1+n2-1);
		cc1.setAffinity(aff);
		return aff;
	}
	
	
	
	/**sort clusters by affinity in descending order*/
	public  void sort(){
		List<ClusterContent> newClusters=new LinkedList<ClusterContent>();
		
		newClusters.add(clusters.get(0));
		for(int i=1; i<clusters.size(); i++){
			for(int j=0; j<newClusters.size(); j++){
				if(clusters.get(i).getAffinity()>newClusters.get(j).getAffinity()){
					newClusters.add(j, clusters.get(i));
					break;
				}
					
				else if(j==newClusters.size()-1){
					newClusters.add(j+1, clusters.get(i));
					break;
				}
					
			}
		}
		
		clusters=newClusters;
		
	}
	
}
