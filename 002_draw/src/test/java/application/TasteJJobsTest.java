/*
 * Goes through TasteJ's main jobs in the order a user meets them, using the window that the base
 * class opens before each test. The jobs are startup, opening a project with its report,
 * clustering a package, listing instances, drawing cluster diagrams, labelling roles, switching
 * tabs and dragging a class. The static helpers scan a view's drawing for class boxes and role
 * labels, and look up boxes by their name text. Most tests begin with selectPackage, so each one
 * loads the same test project afresh.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Figure;

import draw.ClassFigure;
import draw.CopiedTriangleRotationHandle;
import draw.InheritanceLineConnection;
import draw.InputPanel;
import draw.RoleFigure;

import framework.ClassContent;
import framework.ClusterContent;
import framework.GlobleState;
import framework.PackageContent;

import instances.Instance;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JToolBar;

import org.junit.Test;

import panels.DiagramModel;
import panels.InstancesPanel;

public class TasteJJobsTest extends TasteJTestCase {

	/**
	 * Name texts in drawing order; callers sort them when order must not matter.
	 */
	static List<String> classNames(DrawingView view) {
		List<String> names = new ArrayList<String>();
		for (Figure f : view.drawing().figures())
			if (f instanceof ClassFigure)
				names.add(((ClassFigure) f).getClassNameFigure().getText());
		return names;
	}

	/**
	 * Role labels in drawing order, which the visitor check relies on when it takes the first one.
	 */
	static List<RoleFigure> roles(DrawingView view) {
		List<RoleFigure> roles = new ArrayList<RoleFigure>();
		for (Figure f : view.drawing().figures())
			if (f instanceof RoleFigure)
				roles.add((RoleFigure) f);
		return roles;
	}

	/**
	 * First class box whose name text matches exactly, or null if none does.
	 */
	static ClassFigure classFigure(DrawingView view, String name) {
		for (Figure f : view.drawing().figures())
			if (f instanceof ClassFigure && ((ClassFigure) f).getClassNameFigure().getText().equals(name))
				return (ClassFigure) f;
		return null;
	}

	/**
	 * The diagram manager is looked up by the selected tab's index.
	 */
	DiagramModel shownClusterDiagram() {
		return GlobleState.getDiagramManager().getClusterDiagram(window.tabbedPane.getSelectedIndex());
	}

	@Test
	public void startOpensTheMainWindow() {
		assertTrue(window.isShowing());
		assertEquals("TasteJ - Tool for Aiding oo program underSTanding: Java Edition", window.getTitle());
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < window.getJMenuBar().getMenu(0).getItemCount(); i++)
			items.add(window.getJMenuBar().getMenu(0).getItem(i).getText());
		assertTrue(items.contains("Open Project..."));
		assertEquals(1, find(window.getContentPane(), JToolBar.class).size());
		assertEquals("Tab 1", window.tabbedPane.getTitleAt(0));
		assertTrue(window.projectPanel.isShowing() && window.partitionPanel.isShowing());
		assertTrue(window.instancesPanel.getTable().isShowing());
	}

	@Test
	public void openProjectLoadsTheFolderAndTheReport() throws Exception {
		// Submitting disposes the input window, sets the project tree's root to the folder, and
		// reads the classes and the report. PrinterAdapter's parents come back in the listed
		// order.
		InputPanel input = submitProject(PROJECT, REPORT);
		assertFalse(input.isDisplayable());
		assertEquals(new File(PROJECT), window.projectPanel.getProjectModel().getRoot());
		ClassContent adapter = GlobleState.getCurProject().getClass("PrinterAdapter");
		assertEquals(Arrays.asList("LegacyPrinter", "Printer"), adapter.getParents());
		assertEquals(ClassContent.INTERFACE, GlobleState.getCurProject().getClass("Channel").getType());
		assertEquals(1, GlobleState.getReportReader().getStateInstances().size());
	}

	@Test
	public void openProjectWithoutAnXmlReportDoesNothing() throws Exception {
		// Swapping ".xml" for ".txt" makes the report path unacceptable, so the input window stays
		// open and no project root is set.
		InputPanel input = submitProject(PROJECT, REPORT.replace(".xml", ".txt"));
		assertTrue(input.isDisplayable());
		assertNull(window.projectPanel.getProjectModel().getRoot());
	}

	@Test
	public void selectingAPackageClustersItsClasses() throws Exception {
		PackageContent pkg = selectPackage();
		assertEquals("figures", pkg.getName());
		List<Float> affinities = new ArrayList<Float>();
		for (ClusterContent c : pkg.getPartition().getClusters())
			affinities.add(c.getAffinity());
		// Twelve clusters with these affinities in this order. The value 2.5 appears once, at
		// index 2, and the tree label checked below shows the Shape cluster with that affinity.
		assertEquals(Arrays.asList(3f, 3f, 2.5f, 2f, 2f, 2f, 1f, 1f, 1f, 1f, 1f, 1f), affinities);
		ClusterContent shapes = clusterOf(pkg, "Shape");
		assertEquals(5, shapes.size());
		for (String name : new String[] {"ShapeVisitor", "Renderer", "SvgRenderer", "Group"})
			assertTrue(name, shapes.contains(name));
		assertTrue(clusterOf(pkg, "GridLayout").contains("FlowLayout"));
		// The tree renders a cluster as its size and its affinity, here 5 classes with affinity
		// 2.5.
		assertEquals("Cluster(5) - 2.5", window.partitionPanel.getTree()
				.convertValueToText(shapes, false, false, false, 0, false));
	}

	@Test
	public void thePackageNodeListsAllInstances() throws Exception {
		PackageContent pkg = selectPackage();
		selectInPartitionTree(pkg);
		JTable table = window.instancesPanel.getTable();
		List<Integer> ids = new ArrayList<Integer>();
		for (int row = 0; row < table.getRowCount(); row++)
			ids.add(window.instancesPanel.getInstancesModel().getInstance(row).getId());
		// Sorted because only the set of ids is checked, not the row order. The odd ids 1 to 15
		// are all eight instances in the report.
		ids.sort(null);
		assertEquals(Arrays.asList(1, 3, 5, 7, 9, 11, 13, 15), ids);
		assertEquals(4, table.getColumnCount());
		// The table's cells must not be editable, checked here on row 0, column 1.
		assertFalse(table.isCellEditable(0, 1));
	}

	@Test
	public void aClusterGetsADiagramOfItsInheritanceTrees() throws Exception {
		PackageContent pkg = selectPackage();
		ClusterContent shapes = clusterOf(pkg, "Shape");
		// A path from the package to a cluster opens a tab titled "Cluster" plus the class count.
		selectInPartitionTree(pkg, shapes);
		int tab = window.tabbedPane.getSelectedIndex();
		assertEquals("Cluster(5)", window.tabbedPane.getTitleAt(tab));
		DrawingView view = shownClusterDiagram().getDrawingView();
		List<String> names = classNames(view);
		names.sort(null);
		assertEquals(Arrays.asList("Group", "Renderer", "Shape", "ShapeVisitor", "SvgRenderer"), names);
		List<String> drawn = describe(view);
		// Beyond the five class boxes, the drawing holds exactly two more figures: the inheritance
		// lines from Group and from SvgRenderer.
		assertEquals(2, drawn.size() - names.size());
		assertTrue(drawn.contains("InheritanceLineConnection from Group"));
		assertTrue(drawn.contains("InheritanceLineConnection from SvgRenderer"));
		// Renderer's name is italic and Shape's is plain, so the two boxes' name fonts differ.
		assertEquals(Font.ITALIC, classFigure(view, "Renderer").getClassNameFigure().getFont().getStyle());
		assertEquals(Font.PLAIN, classFigure(view, "Shape").getClassNameFigure().getFont().getStyle());
		// With the cluster selected, the table lists three instances.
		assertEquals(3, window.instancesPanel.getTable().getRowCount());

		// Another cluster opens a different tab, but selecting the Shape cluster again returns to
		// its first tab and adds none.
		selectInPartitionTree(pkg, clusterOf(pkg, "Image"));
		assertNotEquals(tab, window.tabbedPane.getSelectedIndex());
		int tabs = window.tabbedPane.getTabCount();
		selectInPartitionTree(pkg, shapes);
		assertEquals(tab, window.tabbedPane.getSelectedIndex());
		assertEquals(tabs, window.tabbedPane.getTabCount());
	}

	@Test
	public void aClassListsTheInstancesNamingIt() throws Exception {
		PackageContent pkg = selectPackage();
		ClusterContent shapes = clusterOf(pkg, "Shape");
		ClassContent shape = GlobleState.getCurProject().getClass("Shape");
		// A three-step path down to a class filters the table, yet keeps the cluster's tab
		// selected.
		selectInPartitionTree(pkg, shapes, shape);
		assertEquals("Cluster(5)", window.tabbedPane.getTitleAt(window.tabbedPane.getSelectedIndex()));
		List<Integer> ids = new ArrayList<Integer>();
		for (int row = 0; row < window.instancesPanel.getTable().getRowCount(); row++) {
			Instance ins = window.instancesPanel.getInstancesModel().getInstance(row);
			assertTrue(ins.getMainRoles().contains("Shape"));
			ids.add(ins.getId());
		}
		// Unlike the package listing, the row order itself is checked here.
		assertEquals(Arrays.asList(3, 5, 11), ids);
		assertNull(window.instancesPanel.getInstancesModel().getBelongedCluster());
	}

	/** Selects the cluster of Shape and clicks the Bridge instance's row. */
	DrawingView bridgeRolesOnTheShapeCluster() throws Exception {
		PackageContent pkg = selectPackage();
		selectInPartitionTree(pkg, clusterOf(pkg, "Shape"));
		DrawingView view = shownClusterDiagram().getDrawingView();
		clickInstance(3);
		return view;
	}

	@Test
	public void anInstanceOnAClusterDiagramLabelsItsRoles() throws Exception {
		DrawingView view = bridgeRolesOnTheShapeCluster();
		List<RoleFigure> roles = roles(view);
		assertEquals(2, roles.size());
		for (RoleFigure role : roles) {
			// Trimmed because the label text can carry extra blank lines around the role name.
			String text = role.getRoleNameFigure().getText().trim();
			Rectangle box = classFigure(view, text.equals("BRIDGE:abstraction") ? "Shape" : "Renderer").displayBox();
			// Each label sits at its class box's left edge, 28 pixels below the box's top. For
			// example, a box at (40, 100) puts its label at (40, 128).
			assertEquals(new java.awt.Point(box.x, box.y + 28), role.displayBox().getLocation());
		}
		// Clicking another instance replaces the Bridge labels with the Visitor instance's two
		// labels. The first label in the drawing is the one linked from ShapeVisitor's box.
		clickInstance(11);
		List<String> texts = new ArrayList<String>();
		for (RoleFigure role : roles(view))
			texts.add(role.getRoleNameFigure().getText().trim());
		texts.sort(null);
		assertEquals(Arrays.asList("VISITOR:visitee", "VISITOR:visitor"), texts);
		assertSame(roles(view).get(0), classFigure(view, "ShapeVisitor").getRoleFigure());
	}

	@Test
	public void choosingATabMakesItsViewCurrent() throws Exception {
		DrawingView first = window.view();
		PackageContent pkg = selectPackage();
		selectInPartitionTree(pkg, clusterOf(pkg, "Shape"));
		DrawingView cluster = shownClusterDiagram().getDrawingView();
		selectInPartitionTree(pkg);
		clickInstance(1);
		DrawingView instance = window.view();
		assertNotEquals(cluster, instance);
		// Tab indexes follow the order the tabs were opened: 0 the start tab, 1 the cluster, 2 the
		// instance. Selecting a tab makes its own view current.
		onEdt(() -> window.tabbedPane.setSelectedIndex(1));
		assertSame(cluster, window.view());
		onEdt(() -> window.tabbedPane.setSelectedIndex(2));
		assertSame(instance, window.view());
		onEdt(() -> window.tabbedPane.setSelectedIndex(0));
		assertSame(first, window.view());
	}

	/**
	 * Sends a left-button event straight to the view on the event thread, with the button both in
	 * the modifiers and as the event's button.
	 */
	void mouse(Component view, int id, int x, int y) throws Exception {
		onEdt(() -> view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	public void movingAClassMovesItsLinesAndItsRoleLabel() throws Exception {
		DrawingView view = bridgeRolesOnTheShapeCluster();
		ClassFigure shape = classFigure(view, "Shape");
		Rectangle before = new Rectangle(shape.displayBox());
		Figure line = null;
		// Takes the inheritance line that starts at Group; it is checked below to follow the Shape
		// box when that box is dragged.
		for (Figure f : view.drawing().figures())
			if (f instanceof InheritanceLineConnection && text(((InheritanceLineConnection) f).startFigure()).equals("Group"))
				line = f;
		Rectangle lineBefore = line.displayBox();

		// A press 5 pixels inside the box's corner selects the box. The drag to 105, 55 then moves
		// it by (100, 50), which the location check confirms.
		mouse((Component) view, MouseEvent.MOUSE_PRESSED, before.x + 5, before.y + 5);
		assertEquals(Arrays.asList(shape), view.selection());
		mouse((Component) view, MouseEvent.MOUSE_DRAGGED, before.x + 105, before.y + 55);
		mouse((Component) view, MouseEvent.MOUSE_RELEASED, before.x + 105, before.y + 55);

		assertEquals(new java.awt.Point(before.x + 100, before.y + 50), shape.displayBox().getLocation());
		assertNotEquals(lineBefore, line.displayBox());
		// After the move, the line must still touch the area spanned by both boxes.
		assertTrue(line.displayBox().intersects(new Rectangle(shape.displayBox()).union(
				classFigure(view, "Group").displayBox())));
		RoleFigure moved = shape.getRoleFigure();
		// The label keeps its 28-pixel offset under the moved box, and its text turns red while
		// the other label's stays black.
		assertEquals(new java.awt.Point(before.x + 100, before.y + 50 + 28), moved.displayBox().getLocation());
		assertEquals(Color.RED, moved.getRoleNameFigure().getAttribute("TextColor"));
		assertEquals(Color.BLACK, classFigure(view, "Renderer").getRoleFigure().getRoleNameFigure().getAttribute("TextColor"));

		Rectangle label = moved.displayBox();
		// A press 3 pixels inside the label's bottom-right corner selects the label itself.
		mouse((Component) view, MouseEvent.MOUSE_PRESSED, label.x + label.width - 3, label.y + label.height - 3);
		assertEquals(Arrays.asList(moved), view.selection());
		boolean rotation = false;
		for (Object handle : moved.handles())
			if (handle instanceof CopiedTriangleRotationHandle) {
				// the handle turns this label's own frame
				assertSame(moved.getPresentationFigure(), ((CopiedTriangleRotationHandle) handle).owner());
				rotation = true;
			}
		assertTrue(rotation);
	}

	@Test
	public void theInstancesPanelOpensAWindow() throws Exception {
		// main opens its own window; it is found by searching the showing frames for one that
		// holds an InstancesPanel.
		onEdt(() -> InstancesPanel.main(new String[0]));
		InstancesPanel panel = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && !find(f, InstancesPanel.class).isEmpty())
				panel = find(f, InstancesPanel.class).get(0);
		assertEquals(0, panel.getTable().getRowCount());
	}
}
