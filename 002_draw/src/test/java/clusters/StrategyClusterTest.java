/*
 * Feeds hand-built strategy instances to StrategyCluster over a partition of one-class clusters.
 * It checks which classes end up joined, each cluster's affinity, and which instances are marked
 * as used or dropped as repeats. GlobleState is opened once for the whole class.
 */
package clusters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import framework.ClassContent;
import framework.ClusterContent;
import framework.GlobleState;
import framework.Partition;
import instances.Instance;
import instances.StrategyInstance;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class StrategyClusterTest {
	@BeforeClass
	public static void openProject() {
		new GlobleState("p", new File("src/test/resources/project").getAbsolutePath());
	}

	/**
	 * Makes one single-class cluster per name, in the order given, and copies the instances into a
	 * fresh list before clustering.
	 */
	private static Partition cluster(List<? extends Instance> instances, String... names) {
		Partition p = new Partition();
		for (String n : names)
			p.add(new ClusterContent(new ClassContent(n, n)));
		return new StrategyCluster(p, new LinkedList<Instance>(instances)).getOutPartition();
	}

	private static StrategyInstance strategy(int id, String... concrete) {
		// All instances share context Editor, strategy Layout and reference layout, so only their
		// concrete strategies tell them apart.
		return new StrategyInstance(id, 21, null, "Editor", "Layout", Arrays.asList(concrete), "layout", null, null);
	}

	private static List<String> names(ClusterContent c) {
		List<String> names = new LinkedList<String>();
		for (ClassContent cc : c.getClasses())
			names.add(cc.getName());
		return names;
	}

	@Test
	public void joinsConcreteStrategiesWithAffinityOfClusterSize() {
		// Util is in no instance and stays alone with affinity 1; the two concrete strategies join
		// into one cluster whose affinity equals its size, 2.
		Partition p = cluster(Arrays.asList(strategy(1, "GridLayout", "FlowLayout")), "GridLayout", "Util", "FlowLayout");
		assertEquals(2, p.size());
		assertEquals(Arrays.asList("GridLayout", "FlowLayout"), names(p.getClusterAt(0)));
		assertEquals(2f, p.getClusterAt(0).getAffinity(), 0);
		assertEquals(1f, p.getClusterAt(1).getAffinity(), 0);
	}

	@Test
	public void dropsInstancesRepeatingSizeAndFirstConcreteStrategy() {
		StrategyInstance first = strategy(1, "GridLayout", "FlowLayout");
		StrategyInstance repeat = strategy(2, "GridLayout", "Util");
		// repeat has the same size, two, and the same first concrete strategy as first, so only
		// first is used; Util keeps index 0 and the joined cluster holds only first.
		Partition p = cluster(Arrays.asList(first, repeat), "Util", "GridLayout", "FlowLayout");
		assertTrue(first.getUsingTag());
		assertFalse(repeat.getUsingTag());
		assertEquals(Arrays.asList("Util"), names(p.getClusterAt(0)));
		assertEquals(Arrays.<Instance>asList(first), p.getClusterAt(1).getDPInstances());

		// Kept despite also starting with GridLayout, because it lists three concrete strategies;
		// otherFirst is kept because it starts with Image.
		StrategyInstance longer = strategy(3, "GridLayout", "Util", "Printer");
		StrategyInstance otherFirst = strategy(4, "Image", "RealImage");
		cluster(Arrays.asList(strategy(1, "GridLayout", "FlowLayout"), longer, otherFirst),
				"Util", "GridLayout", "FlowLayout", "Printer", "Image", "RealImage");
		assertTrue(longer.getUsingTag());
		assertTrue(otherFirst.getUsingTag());
	}
}
