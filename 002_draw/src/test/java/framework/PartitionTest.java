/*
 * Checks Partition's affinity formula, merging and ordering on hand-made clusters. It also checks
 * that PackageContent.getPackage finds each subfolder by its exact path.
 */
package framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import instances.Instance;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PartitionTest {
	@BeforeClass
	public static void openProject() {
		new GlobleState("p", new File("src/test/resources/project").getAbsolutePath());
	}

	private static ClusterContent cluster(float affinity, String... names) {
		ClusterContent c = new ClusterContent();
		for (String n : names)
			c.getClasses().add(new ClassContent(n, n));
		c.setAffinity(affinity);
		return c;
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void findsEachPackageBesideSiblingsThatStartLikeIt() throws Exception {
		// p is a prefix of p0 to p9, so a lookup matching on path prefix alone could return the
		// wrong sibling; each package must map back to itself.
		folder.newFolder("p");
		for (int i = 0; i < 10; i++)
			folder.newFolder("p" + i);
		PackageContent root = new PackageContent("root", folder.getRoot().getPath());
		for (PackageContent pkg : root.getContainedPackages())
			assertSame(pkg, root.getPackage(pkg.getPath()));
	}

	@Test
	public void countAffinityStoresWeightedAffinityOnFirstCluster() {
		Partition p = new Partition().add(cluster(1.5f, "Shape", "Group")).add(cluster(2f, "Renderer", "SvgRenderer", "Circle"));
		// (1.5*(2-1) + 2*(3-1) + 2*2) / (2+3-1)
		assertEquals(2.375f, p.countAffinity(0, 1, 2), 1e-6);
		// The sum 1.5 + 4 + 4 = 9.5 over 4 is stored on the first cluster only; the second keeps
		// its affinity of 2.
		assertEquals(2.375f, p.getClusterAt(0).getAffinity(), 1e-6);
		assertEquals(2f, p.getClusterAt(1).getAffinity(), 1e-6);
	}

	@Test
	public void merge2ClustersMovesSecondIntoFirst() {
		Instance i1 = new Instance(1, 2, null);
		Instance i2 = new Instance(2, 3, null);
		ClusterContent a = cluster(0, "Shape");
		ClusterContent b = cluster(0, "Group", "Circle");
		ClusterContent c = cluster(0, "Util");
		a.addDPInstance(i1);
		b.addDPInstance(i1);
		b.addDPInstance(i2);
		Partition p = new Partition().add(a).add(b).add(c);
		// The second cluster leaves the partition and its classes are appended after the first's;
		// i1, held by both, appears only once.
		p.merge2Clusters(0, 1);
		assertEquals(Arrays.asList(a, c), p.getClusters());
		List<String> names = new LinkedList<String>();
		for (ClassContent cc : a.getClasses())
			names.add(cc.getName());
		assertEquals(Arrays.asList("Shape", "Group", "Circle"), names);
		assertEquals(Arrays.asList(i1, i2), a.getDPInstances());
	}

	@Test
	public void sortIsDescendingAndStable() {
		// The two ties, at 3 and at 1, must keep their insertion order, so the sort has to be
		// stable.
		ClusterContent c0 = cluster(1), c1 = cluster(3), c2 = cluster(2), c3 = cluster(3), c4 = cluster(1);
		Partition p = new Partition().add(c0).add(c1).add(c2).add(c3).add(c4);
		p.sort();
		assertEquals(Arrays.asList(c1, c3, c2, c0, c4), p.getClusters());
	}
}
