/*
 * Builds the main window of a JHotDraw DrawApplication. It has a project tree on the left, a
 * tabbed set of drawing views at top right, and a partition tree beside an instance table below.
 * Selecting in the project tree feeds the partition tree's model, and selecting in the partition
 * tree feeds the instance table's model. The inner DiagramManager links tab positions to drawing
 * views for cluster and instance diagrams and switches the application's current view when the
 * selected tab changes. Tools built in createTools are handed to the drawer of each new diagram.
 */
package application;

import CH.ifa.draw.application.DrawApplication;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Tool;

import draw.AggregationLineConnection;
import draw.ClassFigure;
import draw.ClusterDrawer;
import draw.CommentConnection;
import draw.CommentFigure;
import draw.DelegationSelectionTool;
import draw.FigureCreationTool;
import draw.InheritanceLineConnection;
import draw.InputPanel;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.RoleFigure;
import draw.UniAssociationLineConnection;
import draw.instanceDrawer.InstanceDrawerFactory;

import framework.ClusterContent;
import framework.GlobleState;

import instances.Instance;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeSelectionModel;

import panels.DiagramModel;
import panels.InstancesPanel;
import panels.PartitionTreeListener;
import panels.PartitionTreePanel;
import panels.ProjectTreeListener;
import panels.ProjectTreePanel;

public class TasteJ extends DrawApplication {

	private static final long serialVersionUID = 4388089220434456027L;

	/**
	 * All four panes are read by createSplitPane, so they must be built before it runs;
	 * leftComponent and rightComponent are set through their setters.
	 */
	private JComponent leftComponent, rightComponent, rightDown1Component,
			rightDown2Component;

	public static final String DIAGRAM_IMAGES = "/images/";

	private FigureCreationTool newClassTool;

	private MyConnectionTool inheritanceTool;

	private MyConnectionTool commentConnectionTool;

	private FigureCreationTool roleFigCreationTool;

	private FigureCreationTool commentFigCreationTool;

	private MyTextTool newTextTool;

	/**
	 * Holds the view of the first tab, which belongs to neither diagram list; getDrawingView
	 * returns it when no diagram has the asked index.
	 */
	DrawingView dv;

	JTabbedPane tabbedPane;

	ProjectTreePanel projectPanel;

	PartitionTreePanel partitionPanel;

	InstancesPanel instancesPanel;

	String projectPath, reportPath;

	GlobleState globleState;

	private MyConnectionTool newAggregationConnectionTool;

	private MyConnectionTool newUniAssociationConnectionTool;

	public TasteJ() {
		super("TasteJ - Tool for Aiding oo program underSTanding: Java Edition");
		init();
	}
	
	public TasteJ(String title) {
		super(title);
		init();
	}

	private void init() {
		pack();
		repaint();
		this.show();
	}

	private void openProject() {
		new InputPanel(this);
	}
	
	/**
	 * Needs projectPanel, so it works only after createContents has run; each call replaces
	 * globleState with a new one for the given paths.
	 */
	public void loadProjectAndParseXMLFile(String projectPath, String reportPath) {
		this.projectPath = projectPath;
		this.reportPath = reportPath;
		projectPanel.getProjectModel().setRootPath(projectPath);
		this.globleState = new GlobleState("MyProject", projectPath);
		globleState.setReportPath(reportPath);
	}

	protected JMenu createFileMenu() {
		JMenu menu = super.createFileMenu();
		// Adds the entry at position 5 of the menu built by the superclass, between its existing
		// items.
		menu.insert(new AbstractAction("Open Project...") {
			public void actionPerformed(ActionEvent event) {
				openProject();
			}
		}, 5);
		return menu;
	}

	/**
	 * The order matters: the instances panel must exist before the partition tree takes its model
	 * as a listener, and the partition panel must exist before the project tree does the same, or
	 * a NullPointerException follows; the split pane comes last because it reads all four panes.
	 */
	protected JComponent createContents(DrawingView view) {
		createRightDown2Component(view);
		createRightDown1Component(view);
		createLeftComponent(view);
		createRightComponent(view);
		return createSplitPane(view);
	}

	protected void createLeftComponent(DrawingView view) {
		// The assignment inside the argument both stores the tree panel and wraps it in the scroll
		// pane that becomes leftComponent.
		setLeftComponent(new JScrollPane(projectPanel = new ProjectTreePanel()));
		((JScrollPane) leftComponent).getViewport().setMinimumSize(
				new Dimension(160, 200));
		((JScrollPane) leftComponent).getViewport().setPreferredSize(
				new Dimension(160, 200));
		// Single selection means each selection event stands for at most one tree node, which is
		// what the listener passes on to the partition model.
		projectPanel.getTree().getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		projectPanel.getTree().addTreeSelectionListener(
				new ProjectTreeListener(partitionPanel.getPartitionModel()));
	}

	protected void createRightComponent(DrawingView view) {
		tabbedPane = new JTabbedPane();
		dv = view;//the view of the first tab
		JComponent component = addScrollbarAsNeeded(view);
		tabbedPane.addTab("Tab 1", null, component, "Nothing");
		((JScrollPane) component).getViewport().setMinimumSize(
				new Dimension(500, 400));
		((JScrollPane) component).getViewport().setPreferredSize(
				new Dimension(500, 400));
		// The manager is stored statically in GlobleState so that other code can reach it, and it
		// listens to this tabbed pane, so it is made only after tabbedPane exists.
		GlobleState.setDiagramManager(new DiagramManager());
		tabbedPane.addChangeListener(GlobleState.getDiagramManager());
		setRightComponent(tabbedPane);
	}

	protected Dimension getDrawingViewSize() {
		return new Dimension(500, 500);
	}

	protected Dimension defaultSize() {
		return new Dimension(900, 750);
	}

	protected void createRightDown1Component(DrawingView view) {
		// Minimum and maximum are both set to 200 by 150 for this viewport.
		rightDown1Component = new JScrollPane(
				partitionPanel = new PartitionTreePanel());
		((JScrollPane) rightDown1Component).getViewport().setMinimumSize(
				new Dimension(200, 150));
		((JScrollPane) rightDown1Component).getViewport().setMaximumSize(
				new Dimension(200, 150));
		partitionPanel.getTree().getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		partitionPanel.getTree().addTreeSelectionListener(
				new PartitionTreeListener(instancesPanel.getInstancesModel()));
	}

	protected void createRightDown2Component(DrawingView view) {
		instancesPanel = new InstancesPanel();
		rightDown2Component = new JScrollPane(instancesPanel.getTable());
	}

	/**
	 * Returns an empty JPanel when the view is not an AWT Component.
	 */
	protected JComponent addScrollbarAsNeeded(DrawingView view) {
		if (view instanceof Component) {
			JScrollPane sp = new JScrollPane((Component) view);
			sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			return sp;
		}
		return new JPanel();
	}

	/**
	 * Nests three split panes: the outer one puts the project tree on the left of a vertical
	 * split, the vertical split puts the tabs above a horizontal split, and that split puts the
	 * partition tree beside the instance table at half the width each.
	 */
	protected JSplitPane createSplitPane(DrawingView view) {
		JSplitPane splitPaneH1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				true, rightDown1Component, rightDown2Component);
		splitPaneH1.setDividerSize(2);
		splitPaneH1.setDividerLocation(0.5);
		splitPaneH1.setOneTouchExpandable(true);
		JSplitPane splitPaneV = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true,
				rightComponent, splitPaneH1);
		splitPaneV.setDividerSize(2);
		splitPaneV.setOneTouchExpandable(true);
		JSplitPane splitPaneH2 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				true, leftComponent, splitPaneV);
		splitPaneH2.setDividerSize(2);
		splitPaneH2.setOneTouchExpandable(true);
		return splitPaneH2;
	}

	protected final void setLeftComponent(JComponent newLeftComponent) {
		leftComponent = newLeftComponent;
	}

	public JComponent getLeftComponent() {
		return leftComponent;
	}

	protected final void setRightComponent(JComponent newRightComponent) {
		rightComponent = newRightComponent;
	}

	public JComponent getRightComponent() {
		return rightComponent;
	}

	/**
	 * These tools are not added to the palette here; the same instances are passed to the drawer
	 * of every diagram created by DiagramManager.
	 */
	protected void createTools(JToolBar palette) {
		super.createTools(palette);
		newTextTool = new MyTextTool(this, new TextFigure());
		newClassTool = new FigureCreationTool(this, new ClassFigure()) {
			public void mouseDrag(MouseEvent e, int x, int y) {
				// even on mouse drag don't create a new figure
			}
		};
		this.inheritanceTool = new MyConnectionTool(this, new InheritanceLineConnection());
		this.roleFigCreationTool = new FigureCreationTool(this, new RoleFigure());
		this.commentFigCreationTool = new FigureCreationTool(this, new CommentFigure());
		this.commentConnectionTool = new MyConnectionTool(this, new CommentConnection());
		this.newAggregationConnectionTool = new MyConnectionTool(this,
				new AggregationLineConnection());
		this.newUniAssociationConnectionTool = new MyConnectionTool(this,
				new UniAssociationLineConnection());
	}

	protected Tool createSelectionTool() {
		return new DelegationSelectionTool(this);
	}

	protected DrawingView createDrawingView() {
		DrawingView newView = super.createDrawingView();
		// Every view gets this background, including the one made for each new diagram tab.
		newView.setBackground(GlobleState.getBackgroundColor());
		return newView;
	}

	public static void main(String[] args) {
		TasteJ window = new TasteJ();
		window.open();
	}

	/**
	 * Keeps cluster diagrams and instance diagrams in separate lists, each DiagramModel holding
	 * the tab index it was given when it was created.
	 */
	public class DiagramManager implements ChangeListener {

		List<DiagramModel> diagrams = new LinkedList<DiagramModel>();

		List<DiagramModel> ins_diagrams = new LinkedList<DiagramModel>();

		DiagramManager() {
		}

		public void stateChanged(ChangeEvent e) {
			// Reacts only to events from a tabbed pane and makes the selected tab's view the
			// application's current view.
			if (e.getSource() instanceof JTabbedPane) {
				getApplication().setView(
						getDrawingView(((JTabbedPane) e.getSource())
								.getSelectedIndex()));
			}
		}

		/**
		 * Searches cluster diagrams first, then instance diagrams. For index 0, the first tab,
		 * neither list matches, so dv is returned.
		 */
		public DrawingView getDrawingView(int index) {
			DiagramModel dm;
			for (int i = 0; i < diagrams.size(); i++) {
				dm = diagrams.get(i);
				if (dm.getIndex() == index)
					return dm.getDrawingView();
			}
			for (int j = 0; j < ins_diagrams.size(); j++) {
				dm = ins_diagrams.get(j);
				if (dm.getIndex() == index)
					return dm.getDrawingView();
			}
			return dv;
		}

		/**
		 * Looks only in the cluster list, so an instance diagram's index gives null.
		 */
		public DiagramModel getClusterDiagram(int index) {
			DiagramModel dm;
			for (int i = 0; i < diagrams.size(); i++) {
				dm = diagrams.get(i);
				if (dm.getIndex() == index)
					return dm;
			}
			return null;
		}

		public int getClusterDiagramIndex(ClusterContent clc) {
			DiagramModel dm;
			for (int i = 0; i < diagrams.size(); i++) {
				dm = diagrams.get(i);
				// Matches the cluster by reference (==), so a different object with equal content
				// gives -1.
				if (dm.getType() == DiagramModel.CLUSTER_DIAGRAM
						&& dm.getCluster() == clc)
					return dm.getIndex();
			}
			return -1;
		}

		public int getInstanceDiagramIndex(Instance ins) {
			DiagramModel dm;
			for (int i = 0; i < ins_diagrams.size(); i++) {
				dm = ins_diagrams.get(i);
				if (dm.getType() == DiagramModel.INSTANCE_DIAGRAM
						&& dm.getInstance() == ins)
					return dm.getIndex();
			}
			return -1;
		}

		/**
		 * Indexes outside the tab range are ignored. setView is called directly because
		 * setSelectedIndex fires no change event when that tab is already selected.
		 */
		public void setCurrentIndex(int index) {
			if (index < 0 || index >= tabbedPane.getTabCount())
				return;
			tabbedPane.setSelectedIndex(index);
			getApplication().setView(getDrawingView(index));
		}

		/**
		 * The diagram's index is the tab count before addTab, which is the position the new tab
		 * gets. With only the first tab, the count is 1, so the new diagram gets index 1 and
		 * becomes tab 1. The model is added to the list before addTab and setSelectedIndex, so the
		 * change event they fire can find its view.
		 */
		public DiagramModel createNewDiagram(final ClusterContent clc) {
			// This local dv hides the field that holds the first tab's view.
			DrawingView dv = createDrawingView();
			getApplication().setView(dv);
			DiagramModel dm = new DiagramModel(DiagramModel.CLUSTER_DIAGRAM,
					tabbedPane.getTabCount(), dv, GlobleState.getCurPackage(),
					new ClusterDrawer(new ModellerCluster(clc),
							newClassTool, inheritanceTool, roleFigCreationTool), clc);
			diagrams.add(dm);
			// The tab title shows the number of elements in the cluster, for example Cluster(3).
			tabbedPane.addTab("Cluster(" + clc.size() + ")", (Component) dv);
			tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
			return dm;
		}

		/**
		 * Works like the cluster version but keeps the model in ins_diagrams and passes the full
		 * set of tools to the drawer chosen by InstanceDrawerFactory.
		 */
		public DiagramModel createNewDiagram(Instance ins) {
			DrawingView dv = createDrawingView();
			getApplication().setView(dv);
			DiagramModel dm = new DiagramModel(
					DiagramModel.INSTANCE_DIAGRAM,
					tabbedPane.getTabCount(),
					dv,
					InstanceDrawerFactory.createDrawer(getApplication(), ins,
							newClassTool, inheritanceTool, roleFigCreationTool,
							commentFigCreationTool, commentConnectionTool,
							newAggregationConnectionTool,
							newUniAssociationConnectionTool, newTextTool), ins);
			ins_diagrams.add(dm);
			tabbedPane.addTab("Instance " + ins.getId(), (Component) dv);
			tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
			return dm;
		}

	}

	/**
	 * Inside DiagramManager, this would mean the manager itself, so this method gives inner code
	 * access to the enclosing window.
	 */
	private DrawApplication getApplication() {
		return this;
	}

}
