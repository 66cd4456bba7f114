/*
 * Builds a partition with one cluster per class of the current package and pushes it through eight
 * pattern clustering steps in a fixed order, printing the partition before and after each. Each
 * step is run by constructing its cluster class with the partition from the previous step and the
 * matching instances from the global report reader, then taking its output partition. The final
 * partition is stored on the current package and kept as the result.
 */
package clusters;

import framework.ClassContent;
import framework.ClusterContent;
import framework.GlobleState;
import framework.PackageContent;
import framework.Partition;

import java.util.List;

public class ClusterManager {
	private PackageContent currentPkg;
	/**
	 * Starting partition; the shown step classes edit the partition they receive in place, so
	 * after clustering this object may no longer show one class per cluster.
	 */
	private Partition originalPartition;
	private Partition resultPartition;
	
	/**
	 * Reads GlobleState, so the current package and report reader must be set before a manager is
	 * created.
	 */
	public ClusterManager() {
		currentPkg = GlobleState.getCurPackage();		
		List<ClassContent> pkgClasses = currentPkg.getContainedClasses();
		originalPartition = new Partition();
		resultPartition = new Partition();

		for(int i=0; i<pkgClasses.size(); i++){
			ClassContent cc = pkgClasses.get(i);
			ClusterContent clc = new ClusterContent(cc);
			originalPartition.add(clc);
		}		
		doClusters();
	}
	
	/**
	 * Do clusters successively according to different design pattern types.
	 */
	@SuppressWarnings("static-access")
	protected void doClusters(){
		System.out.println("--- Original Partition: ----");
		originalPartition.displayPartition();
		System.out.println();
		// Order matters: each step merges on top of the previous result, so swapping steps can
		// change which clusters exist and the affinity counts recorded.
		resultPartition = doStrategyCluster(originalPartition);
		System.out.println("--- After Strategy Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doBridgeCluster(resultPartition);
		System.out.println("--- After Bridge Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doCompositeCluster(resultPartition);
		System.out.println("--- After Composite Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doAdapterCluster(resultPartition);
		System.out.println("--- After Adapter Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doProxyCluster(resultPartition);
		System.out.println("--- After Proxy Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doVisitorCluster(resultPartition);
		System.out.println("--- After Visitor Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doTemplateMethodCluster(resultPartition);	
		System.out.println("--- After Template Method Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		resultPartition = doStateCluster(resultPartition);
		System.out.println("--- After State Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		// Nothing runs between the State block and this heading, so it prints the same partition
		// again.
		System.out.println("--- After Inheritance Clustering: ----");
		resultPartition.displayPartition();
		System.out.println();
		currentPkg.setPartition(resultPartition);
	}
	
	
	
	
	/**
	 * Each do*Cluster method works the same way: the step does all its merging inside its
	 * constructor, so reading getOutPartition right after is enough.
	 */
	public Partition doStrategyCluster(Partition inPartition){
		StrategyCluster sc = new StrategyCluster(inPartition, 
				GlobleState.getReportReader().getStrategyInstances());
		return sc.getOutPartition();	
	}
	
	public Partition doBridgeCluster(Partition partition){
		BridgeCluster bc = new BridgeCluster(partition, 
				GlobleState.getReportReader().getBridgeInstances());
		return bc.getOutPartition();
	}
	
	public Partition doCompositeCluster(Partition partition){
		CompositeCluster cc = new CompositeCluster(partition,
				GlobleState.getReportReader().getCompositeInstances());
		return cc.getOutPartition();
	}
	
	public Partition doAdapterCluster(Partition partition){
		AdapterCluster ac = new AdapterCluster(partition,
				GlobleState.getReportReader().getAdapterInstances());
		return ac.getOutPartition();
	}
	
	public Partition doProxyCluster(Partition partition){
		ProxyCluster pc = new ProxyCluster(partition,
				GlobleState.getReportReader().getProxyInstances());
		return pc.getOutPartition();
	}
	
	public Partition doVisitorCluster(Partition partition){
		VisitorCluster vc = new VisitorCluster(partition,
				GlobleState.getReportReader().getVisitorInstances());
		return vc.getOutPartition();
	}
	
	public Partition doTemplateMethodCluster(Partition partition){
		TemplateMethodCluster tmc = new TemplateMethodCluster(partition,
				GlobleState.getReportReader().getTemplateMethodInstances());
		return tmc.getOutPartition();
	}
	
	public Partition doStateCluster(Partition partition){
		StateCluster sc = new StateCluster(partition,
				GlobleState.getReportReader().getStateInstances());
		return sc.getOutPartition();
	}
	
	/**
	 * Clusters classes according to their inheritance relationships.
	 * Not called by doClusters().
	 */
	public Partition doInheritanceCluster(Partition partition){
		// Needs no instance list; it works from the class hierarchy held in GlobleState.
		InheritanceCluster ic = new InheritanceCluster(partition);
		return ic.getOutPartition();
	}
	
	/**
	 * Holds an empty partition until doClusters assigns the stepped result; since the constructor
	 * runs doClusters, callers see the final one.
	 */
	public Partition getResultPartition(){
		return resultPartition;
	}
}
