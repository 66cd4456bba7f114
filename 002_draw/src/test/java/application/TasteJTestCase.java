/*
 * Base for the GUI tests: opens a fresh TasteJ window before each test and disposes every frame
 * after it. The helpers drive the window as a user does: through the File menu and the input
 * window, the project and partition trees, and the instances table. Each helper does its Swing
 * work inside onEdt, so it runs on the event thread and the test waits for it. The static helpers
 * text and describe turn a drawing into sorted strings, so tests can compare whole diagrams as
 * lists.
 */
package application;

import static org.junit.Assert.assertNotNull;

import CH.ifa.draw.contrib.GraphicalCompositeFigure;
import CH.ifa.draw.figures.LineConnection;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Figure;

import draw.InputPanel;
import draw.MyTextFigure;

import framework.ClusterContent;
import framework.PackageContent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;

/**
 * Opens a TasteJ window and works it as a user does: through its menu, its
 * trees and its instances table.
 */
public abstract class TasteJTestCase {
	/**
	 * Relative to the working directory, which must be the 002_draw folder for these paths to
	 * exist.
	 */
	static final String PROJECT = new File("src/test/resources/project").getAbsolutePath();
	static final String REPORT = new File("src/test/resources/report.xml").getAbsolutePath();

	TasteJ window;

	/**
	 * Like Runnable, but it may throw checked exceptions.
	 */
	interface Step {
		void run() throws Exception;
	}

	/**
	 * invokeAndWait blocks until the step has run. Any Exception the step throws, unchecked ones
	 * included, is stored and rethrown on the test thread as it is. An Error such as a failed
	 * assertion is not caught here, and invokeAndWait reports it wrapped in an
	 * InvocationTargetException.
	 */
	static void onEdt(final Step step) throws Exception {
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					step.run();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null)
			throw failure[0];
	}

	@Before
	public void openWindow() throws Exception {
		onEdt(() -> {
			window = new TasteJ();
			window.open();
		});
	}

	@After
	public void closeWindows() throws Exception {
		onEdt(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}

	/**
	 * Depth-first and pre-order over every nested container, returning matches among the
	 * descendants of c but not c itself. Order matters to callers that index the result.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	/** File > Open Project..., fills the window in and submits it; returns the window. */
	InputPanel submitProject(String folder, String xml) throws Exception {
		final InputPanel[] input = new InputPanel[1];
		onEdt(() -> {
			JMenu file = window.getJMenuBar().getMenu(0);
			for (int i = 0; i < file.getItemCount(); i++)
				if (file.getItem(i).getText().equals("Open Project..."))
					file.getItem(i).doClick();
			for (Frame f : Frame.getFrames())
				if (f instanceof InputPanel && f.isDisplayable())
					input[0] = (InputPanel) f;
			// The first text field takes the project folder and the second the XML report, by
			// their order in the component tree.
			List<JTextField> fields = find(input[0], JTextField.class);
			fields.get(0).setText(folder);
			fields.get(1).setText(xml);
			for (JButton b : find(input[0], JButton.class))
				if (b.getText().equals("Submit"))
					b.doClick();
		});
		assertNotNull(input[0]);
		return input[0];
	}

	/** Opens the test project and selects its package "figures" in the project tree. */
	PackageContent selectPackage() throws Exception {
		// Selecting the "figures" folder under the project root makes that package the partition
		// tree's root. The package is read back once onEdt has returned.
		submitProject(PROJECT, REPORT);
		onEdt(() -> {
			File root = (File) window.projectPanel.getProjectModel().getRoot();
			window.projectPanel.getTree().setSelectionPath(
					new TreePath(new Object[] {root, new File(root, "figures")}));
		});
		return (PackageContent) window.partitionPanel.getPartitionModel().getRoot();
	}

	/**
	 * The path must start at the partition tree's root, the package, for the selection to match a
	 * node.
	 */
	void selectInPartitionTree(Object... path) throws Exception {
		onEdt(() -> window.partitionPanel.getTree().setSelectionPath(new TreePath(path)));
	}

	/**
	 * First cluster containing the class, or null if none does.
	 */
	ClusterContent clusterOf(PackageContent pkg, String className) {
		for (ClusterContent c : pkg.getPartition().getClusters())
			if (c.contains(className))
				return c;
		return null;
	}

	/** Clicks the instances table's row of the instance with this id. */
	void clickInstance(int id) throws Exception {
		onEdt(() -> {
			JTable table = window.instancesPanel.getTable();
			for (int row = 0; row < table.getRowCount(); row++)
				if (window.instancesPanel.getInstancesModel().getInstance(row).getId() == id) {
					table.setRowSelectionInterval(row, row);
					table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED,
							System.currentTimeMillis(), 0, 5, 5, 1, false));
				}
		});
	}

	/**
	 * Text figures give their trimmed text. Any other figure must be a GraphicalCompositeFigure,
	 * whose children's non-empty texts are joined with "|". For example, a class box with the name
	 * "Exporter" and the row "export( )" gives "Exporter|export( )".
	 */
	static String text(Figure f) {
		if (f instanceof TextFigure)
			return ((TextFigure) f).getText().trim();
		if (f instanceof MyTextFigure)
			return ((MyTextFigure) f).getText().trim();
		List<String> texts = new ArrayList<String>();
		for (Figure child : ((GraphicalCompositeFigure) f).figures())
			if (!text(child).isEmpty())
				texts.add(text(child));
		return String.join("|", texts);
	}

	/** The drawing of a view, a sorted line a figure: its kind and its text, or where a line starts. */
	static List<String> describe(DrawingView view) {
		List<String> lines = new ArrayList<String>();
		for (Figure f : view.drawing().figures())
			lines.add(f.getClass().getSimpleName() + " " + (f instanceof LineConnection
					? "from " + text(((LineConnection) f).startFigure()) : text(f)));
		Collections.sort(lines);
		return lines;
	}
}
