/*
 * Opens one TasteJ window and drives it on the event thread through a single invokeAndWait block.
 * The block loads the project and report from the 002_draw test resources and selects the
 * "figures" package. It draws that package's cluster at index 2, clicks instance 3 to put role
 * labels on it, then selects the package node and clicks instance 13 to draw an instance diagram.
 * Figures and views are copied into local lists inside the block and checked afterwards on the
 * test thread. The checks also confirm that ClusterDrawer and InstanceDrawer are loaded from this
 * module's own build.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Figure;

import draw.ClassFigure;
import draw.ClusterDrawer;
import draw.CommentConnection;
import draw.CommentFigure;
import draw.CopiedTriangleRotationHandle;
import draw.RoleFigure;
import draw.instanceDrawer.InstanceDrawer;

import framework.GlobleState;
import framework.PackageContent;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

/**
 * The TasteJ of 001_draw starts, and its own copies of ClusterDrawer and
 * InstanceDrawer draw a cluster and an instance.
 */
public class TasteJ001Test {
	/**
	 * Resolved against the working directory, so it reaches the 002_draw resources only when the
	 * test runs from a folder beside 002_draw.
	 */
	static final String RESOURCES = new File("../002_draw/src/test/resources").getAbsolutePath();

	/**
	 * Written inside invokeAndWait and read after it returns; invokeAndWait's wait makes the event
	 * thread's writes visible to the test thread.
	 */
	TasteJ window;

	/** Clicks the instances table's row of the instance with this id. */
	void clickInstance(int id) {
		JTable table = window.instancesPanel.getTable();
		// The loop does not stop at a match, so every row carrying this id is selected and clicked
		// in turn. The row is selected first, and the click itself is always sent to the point (5,
		// 5).
		for (int row = 0; row < table.getRowCount(); row++)
			if (window.instancesPanel.getInstancesModel().getInstance(row).getId() == id) {
				table.setRowSelectionInterval(row, row);
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			}
	}

	@After
	public void closeWindows() throws Exception {
		// Disposes every frame in the process, not only this test's window, so no window is left
		// over for the next test.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}

	@Test
	public void startsAndDrawsWithItsOwnCopies() throws Exception {
		// The code source path tells which build output a class came from; containing "001_draw"
		// means this module's copy is loaded rather than the one in 002_draw.
		assertTrue(ClusterDrawer.class.getProtectionDomain().getCodeSource().getLocation().getPath().contains("001_draw"));
		assertTrue(InstanceDrawer.class.getProtectionDomain().getCodeSource().getLocation().getPath().contains("001_draw"));
		final List<Figure> cluster = new ArrayList<Figure>();
		final List<Figure> instance = new ArrayList<Figure>();
		final List<RoleFigure> roles = new ArrayList<RoleFigure>();
		// An array, so the lambda can store into it. Slot 0 holds the view before anything is
		// loaded, and slot 1 holds the view after tab 0 is selected again.
		final DrawingView[] views = new DrawingView[2];
		SwingUtilities.invokeAndWait(() -> {
			window = new TasteJ();
			window.open();
			views[0] = window.view();
			window.loadProjectAndParseXMLFile(RESOURCES + "/project", RESOURCES + "/report.xml");
			File root = new File(RESOURCES + "/project");
			window.projectPanel.getTree().setSelectionPath(new TreePath(new Object[] {root, new File(root, "figures")}));
			PackageContent pkg = GlobleState.getCurPackage();
			// The tree path runs from the package node to its cluster at index 2, which is the
			// third cluster.
			window.partitionPanel.getTree().setSelectionPath(new TreePath(new Object[] {pkg, pkg.getPartition().getClusterAt(2)}));
			// Copied before any instance is clicked, so the seven figures counted later include no
			// role labels.
			cluster.addAll(window.view().drawing().figures());
			// Clicking an instance while the cluster diagram is shown adds RoleFigures to that
			// same drawing; they are collected next.
			clickInstance(3);
			for (Figure f : window.view().drawing().figures())
				if (f instanceof RoleFigure)
					roles.add((RoleFigure) f);
			// A path holding only the package node lists every instance in the table, so instance
			// 13 has a row to click.
			window.partitionPanel.getTree().setSelectionPath(new TreePath(pkg));
			clickInstance(13);
			instance.addAll(window.view().drawing().figures());
			window.tabbedPane.setSelectedIndex(0);
			views[1] = window.view();
		});
		assertTrue(window.isShowing());
		assertEquals("TasteJ - Tool for Aiding oo program underSTanding: Java Edition", window.getTitle());
		int boxes = 0;
		for (Figure f : cluster)
			if (f instanceof ClassFigure)
				boxes++;
		// Of the seven cluster figures, five are class boxes and the other two are not.
		assertEquals(5, boxes);
		assertEquals(7, cluster.size());
		assertEquals(3, instance.size());
		// The index depends on the order in which the figures were added, because this list is not
		// sorted.
		assertTrue(instance.get(1) instanceof CommentFigure);
		assertSame(views[0], views[1]);
		assertEquals(2, roles.size());
		// Each rotation handle must be owned by its own label's frame, so dragging it turns that
		// label and no other.
		for (RoleFigure role : roles)
			for (Object handle : role.handles())
				if (handle instanceof CopiedTriangleRotationHandle)
					assertSame(role.getPresentationFigure(), ((CopiedTriangleRotationHandle) handle).owner());
		// A comment line that starts at a plain TextFigure is drawn onto a 100 by 100 image; the
		// test passes if drawing throws nothing.
		CommentConnection line = new CommentConnection();
		line.connect(new TextFigure(), new CommentFigure());
		line.draw(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
	}
}
