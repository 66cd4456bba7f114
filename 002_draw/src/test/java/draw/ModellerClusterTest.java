/*
 * Builds a ModellerCluster from classes of the test project. It checks the inheritance trees
 * formed and the coordinates ClassPositionGen then assigns to their nodes.
 */
package draw;

import static org.junit.Assert.assertEquals;

import framework.ClassContent;
import framework.ClusterContent;
import framework.GlobleState;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class ModellerClusterTest {
	@BeforeClass
	public static void openProject() {
		new GlobleState("p", new File("src/test/resources/project").getAbsolutePath());
	}

	static ModellerCluster modeller(String... names) {
		ClusterContent c = new ClusterContent();
		for (String n : names)
			c.getClasses().add(new ClassContent(n, n));
		return new ModellerCluster(c);
	}

	@Test
	public void rootsTreesAtClassesWithoutParentInCluster() {
		// Group and Circle extend Shape, so Shape roots a tree holding them in cluster order; Util
		// has no parent in the cluster and roots a tree alone.
		ModellerCluster mc = modeller("Group", "Shape", "Util", "Circle");
		assertEquals(2, mc.getTrees().size());
		TreeNode shape = mc.getTreeAt(0).getRoot();
		assertEquals("Shape", shape.getName());
		assertEquals(2, shape.numOfChildren());
		assertEquals(Arrays.asList("Group", "Circle"),
				Arrays.asList(shape.getChildren().get(0).getName(), shape.getChildren().get(1).getName()));
		assertEquals("Util", mc.getTreeAt(1).getRoot().getName());
		assertEquals(0, mc.getTreeAt(1).getRoot().numOfChildren());
	}

	@Test
	public void placesTreesInRowsAndWrapsAfterMiddleTree() {
		ModellerCluster mc = modeller("Shape", "Group", "Circle", "Util", "Layout", "Printer");
		// Six classes give four trees: Shape with Group and Circle, then Util, Layout and Printer
		// each alone.
		new ClassPositionGen(mc).generatePositions(50, 70, 5, 5, true);
		TreeNode shape = mc.getTreeAt(0).getRoot();
		// Roots in the first row sit at y 5, 150 apart in x, and the children sit 70 lower and 120
		// apart; the fourth root starts a new row at x 5, y 200.
		assertAt(5, 5, shape);
		assertAt(5, 75, shape.getChildren().get(0));
		assertAt(125, 75, shape.getChildren().get(1));
		assertAt(155, 5, mc.getTreeAt(1).getRoot());
		assertAt(305, 5, mc.getTreeAt(2).getRoot());
		assertAt(5, 200, mc.getTreeAt(3).getRoot());
	}

	private static void assertAt(int x, int y, TreeNode n) {
		assertEquals(n.getName(), Arrays.asList(x, y), Arrays.asList(n.getX_cord(), n.getY_cord()));
	}
}
