/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.application;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Tool;
import CH.ifa.draw.standard.SelectionTool;
import CH.ifa.draw.standard.StandardDrawingView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * The window of a drawing editor: a File menu, a tool bar and the views.
 * Every tool draws into the current view.
 */
public class DrawApplication extends JFrame implements DrawingEditor {
	private static final long serialVersionUID = 1L;

	private DrawingView view;
	private Tool tool;

	public DrawApplication(String title) {
		super(title);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	/** Builds the window and shows it. */
	public void open() {
		DrawingView firstView = createDrawingView();
		setView(firstView);
		tool = createSelectionTool();
		JToolBar palette = new JToolBar();
		createTools(palette);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(createFileMenu());
		setJMenuBar(menuBar);
		getContentPane().add(palette, BorderLayout.NORTH);
		getContentPane().add(createContents(firstView), BorderLayout.CENTER);
		setSize(defaultSize());
		setVisible(true);
	}

	protected JMenu createFileMenu() {
		JMenu menu = new JMenu("File");
		menu.add(new AbstractAction("Exit") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		return menu;
	}

	/** Adds the selection tool's button. */
	protected void createTools(JToolBar palette) {
		palette.add(new AbstractAction("Select") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				tool = createSelectionTool();
			}
		});
	}

	protected Tool createSelectionTool() {
		return new SelectionTool(this);
	}

	/** Returns a new view with its own empty drawing. */
	protected DrawingView createDrawingView() {
		return new StandardDrawingView(this, getDrawingViewSize());
	}

	protected Dimension getDrawingViewSize() {
		return new Dimension(800, 600);
	}

	protected JComponent createContents(DrawingView view) {
		return new JScrollPane((Component) view);
	}

	protected Dimension defaultSize() {
		return new Dimension(600, 450);
	}

	/** Makes the view the current one. */
	public void setView(DrawingView newView) {
		view = newView;
	}

	public DrawingView view() {
		return view;
	}

	public Tool tool() {
		return tool;
	}
}
