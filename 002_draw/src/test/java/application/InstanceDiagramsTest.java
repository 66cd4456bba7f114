/*
 * Each test opens the project, selects the package node and clicks one instance row. It then
 * compares that instance's drawing with the expected figures, using the base class's sorted
 * describe lines. A line figure is named by the text of its start figure, and a composite by its
 * child texts joined with "|". This makes the checks independent of drawing order and of where the
 * figures were placed. The strategy test also checks that clicking an instance already drawn
 * reuses its tab.
 */
package application;

import static org.junit.Assert.assertEquals;

import CH.ifa.draw.figures.TextFigure;

import draw.CommentConnection;
import draw.CommentFigure;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 8: clicking an instance row with the package selected draws the
 * instance as its drawer lays it out; clicking it again brings its tab back.
 */
public class InstanceDiagramsTest extends TasteJTestCase {

	/**
	 * Runs after the base class has opened the window. A path holding only the package node makes
	 * every instance's row available to click.
	 */
	@Before
	public void selectThePackageNode() throws Exception {
		selectInPartitionTree(selectPackage());
	}

	/**
	 * Clicks the row, checks that the selected tab is titled after the id, for example "Instance
	 * 1", and describes the current view, which is that tab's drawing.
	 */
	List<String> draw(int id) throws Exception {
		clickInstance(id);
		assertEquals("Instance " + id, window.tabbedPane.getTitleAt(window.tabbedPane.getSelectedIndex()));
		return describe(window.view());
	}

	@Test
	public void strategy() throws Exception {
		assertEquals(Arrays.asList("AggregationLineConnection from Editor", "ClassFigure Editor",
				"ClassFigure FlowLayout", "ClassFigure GridLayout", "ClassFigure Layout",
				"InheritanceLineConnection from FlowLayout", "InheritanceLineConnection from GridLayout",
				"TextFigure layout"), draw(1));
		// Instance 3 then opens another tab; clicking instance 1 again must return to this tab
		// without adding one.
		int tab = window.tabbedPane.getSelectedIndex();
		draw(3);
		int tabs = window.tabbedPane.getTabCount();
		clickInstance(1);
		assertEquals(tab, window.tabbedPane.getSelectedIndex());
		assertEquals(tabs, window.tabbedPane.getTabCount());
	}

	@Test
	public void bridge() throws Exception {
		assertEquals(Arrays.asList("AggregationLineConnection from Shape", "ClassFigure Renderer",
				"ClassFigure Shape", "TextFigure renderer"), draw(3));
	}

	@Test
	public void compositeHasNoDrawer() throws Exception {
		// The click still opens an "Instance 5" tab, since draw checks the title, but nothing is
		// drawn in it.
		assertEquals(Arrays.asList(), draw(5));
	}

	@Test
	public void adapter() throws Exception {
		assertEquals(Arrays.asList("ClassFigure LegacyPrinter", "ClassFigure PrinterAdapter",
				"InheritanceLineConnection from PrinterAdapter"), draw(7));
	}

	@Test
	public void proxy() throws Exception {
		assertEquals(Arrays.asList("BorderedLabel Client", "ClassFigure Image", "ClassFigure ImageProxy",
				"ClassFigure RealImage", "InheritanceLineConnection from ImageProxy",
				"InheritanceLineConnection from RealImage", "UniAssociationLineConnection from Client",
				"UniAssociationLineConnection from ImageProxy"), draw(9));
	}

	@Test
	public void visitor() throws Exception {
		// "ClassFigure Shape|accept(ShapeVisitor)" is the class name followed by its method row.
		// The comment line starts at that method row, not at the class box. The two identical
		// UniAssociation lines both stay in the list, because describe keeps duplicates.
		assertEquals(Arrays.asList("AggregationLineConnection from ObjectStructure", "BorderedLabel Client",
				"BorderedLabel ObjectStructure", "ClassFigure ShapeVisitor|visitShape(Shape)",
				"ClassFigure Shape|accept(ShapeVisitor)", "CommentConnection from accept(ShapeVisitor)",
				"CommentFigure ShapeVisitor->visitShape(this)", "UniAssociationLineConnection from Client",
				"UniAssociationLineConnection from Client"), draw(11));
	}

	@Test
	public void templateMethod() throws Exception {
		// The comment text joins three rows with "|", so the comment figure is a composite of text
		// rows.
		assertEquals(Arrays.asList("ClassFigure Exporter|export( )|writeHeader( )|writeBody( )",
				"CommentConnection from export( )", "CommentFigure ...|writeHeader( );|..."), draw(13));
		// a comment line from a plain text figure draws too
		CommentConnection line = new CommentConnection();
		line.connect(new TextFigure(), new CommentFigure());
		line.draw(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	@Test
	public void state() throws Exception {
		// Here the aggregation line starts at the whole Connection box, so its text includes the
		// method row as well.
		assertEquals(Arrays.asList("AggregationLineConnection from Connection|open( )",
				"ClassFigure ClosedState", "ClassFigure ConnectionState", "ClassFigure Connection|open( )",
				"ClassFigure OpenState", "InheritanceLineConnection from ClosedState",
				"InheritanceLineConnection from OpenState", "TextFigure state"), draw(15));
	}
}
