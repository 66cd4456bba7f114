/*
 * Checks that an adapter step with no instances returns its input partition object itself. It also
 * runs ClusterManager end to end on the figures package, with a report holding only one strategy
 * instance, so the steps for the other patterns get none.
 */
package clusters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import framework.GlobleState;
import framework.Partition;
import instances.Instance;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import org.junit.Test;

public class ClusterAlgorithmTest {
	@Test
	public void stepWithoutInstancesHandsOnItsPartition() {
		Partition p = new Partition();
		assertSame(p, new AdapterCluster(p, new LinkedList<Instance>()).getOutPartition());
	}

	@Test
	public void clustersPackageWithReportOfOnlySomePatterns() throws Exception {
		String project = new File("src/test/resources/project").getAbsolutePath();
		File report = File.createTempFile("strategyOnly", ".xml");
		try {
			Files.write(report.toPath(), ("<report><instances><strategyInstance>"
					+ "<context><name>Editor</name></context>"
					+ "<strategy><name>Layout</name><concreteStrategy>GridLayout</concreteStrategy>"
					+ "<concreteStrategy>FlowLayout</concreteStrategy></strategy>"
					+ "</strategyInstance></instances></report>").getBytes("UTF-8"));
			// The project is registered before its package is picked, and the report path is set
			// before ClusterManager runs, since ClusterManager takes no arguments and gets both
			// from GlobleState.
			new GlobleState("p", project).setReportPath(report.getPath());
			GlobleState.setCurPackage(GlobleState.getCurProject().getPackage(project + File.separator + "figures"));
			Partition p = new ClusterManager().getResultPartition();
			// figures holds 23 classes (Channel sits in figures/io); joining GridLayout and
			// FlowLayout leaves 22 clusters.
			assertEquals(22, p.size());
			assertEquals(p.getBelongedClusterIndex("GridLayout"), p.getBelongedClusterIndex("FlowLayout"));
		} finally {
			report.delete();
		}
	}
}
