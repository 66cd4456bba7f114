package draw;

import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.ConnectionFigure;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;
import CH.ifa.draw.framework.FigureChangeListener;

import framework.ClassContent;
import framework.GlobleState;

import instances.AdapterInstance;
import instances.BridgeInstance;
import instances.CompositeInstance;
import instances.DesignPattern;
import instances.Instance;
import instances.ProxyInstance;
import instances.StateInstance;
import instances.StrategyInstance;
import instances.TemplateMethodInstance;
import instances.VisitorInstance;

import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Content clusters drawer
 * 
 * Draw class figures, relationships among them and place roles for clusters
 *
 * An instance of this class has cluster content, new class creation tool 
 * 	  inheritance connection tool, role creation tool and lists of existed class 
 *    figures and role figures.
 * 
 */
public class ClusterDrawer implements FigureChangeListener {
	private ModellerCluster cluster;
	private FigureCreationTool newClassTool;
	private MyConnectionTool inherTool;
	private List<Figure> existClassFigure;
	private FigureCreationTool newRoleTool;
	private List<Figure> existRoleFigure;
	/**
	 * One synthetic event serves every programmatic tool call; the real positions go to the tools
	 * as separate arguments.
	 */
	private MouseEvent e = new MouseEvent(
			new JFrame(), 10, 10, 10, 50, 50, 10, true, MouseEvent.NOBUTTON);
	
	public ClusterDrawer(ModellerCluster cluster, FigureCreationTool newClassTool, MyConnectionTool inherTool,
			FigureCreationTool newRoleTool) {
		super();
		this.cluster = cluster;
		this.newClassTool = newClassTool;
		this.inherTool = inherTool;
		this.newRoleTool = newRoleTool;
		// Both lists must exist before draw() runs below, since drawing fills them.
		existClassFigure = new LinkedList<Figure>();
		existRoleFigure = new LinkedList<Figure>();
		//Draw the cluster after generating positions for all classes in the inheritance trees.
		draw();
	}

	//Generate positions for classes in the cluster (including in- and out-package classes)
	private void generatePositions() {
		ClassPositionGen gen = new ClassPositionGen(cluster);
		// Class boxes are 50 by 70, the first tree starts at (5, 5), and the automatic row break
		// is on.
		gen.generatePositions(50, 70, 5, 5, true);
	}
	
	//Draw classes, class inheritance relationship and roles.
	public void draw() {
		//Generate Positions of classes through the inheritance trees.
		generatePositions();
		//Start to draw the classes and inheritance connection trees.
		for (int i = 0; i < cluster.getTrees().size(); i++) {
			InheritanceTree tree = cluster.getTreeAt(i);
			TreeNode root = tree.getRoot();
			drawInheritanceTree(e, root);
		}
	}
	
	//Recursively draw class figures and connections between the figures in an inheritance tree
	//Draw the root first and then each subtree.
	private void drawInheritanceTree(MouseEvent e, TreeNode root) {
		if (root == null)
			return;
		
		Figure father = null;
		Figure son = null;
		//Draw the class figure
		if (!hasBeenDraw(root.getName())) {
			father = drawClassFigure(e, root);
			existClassFigure.add(father);
		} else {
			father = getClassFigure(root.getName());
		}
		
		if (root.numOfChildren() == 0)
			return;
		
		//Draw children and draw the connections between the root and each child.
		List<TreeNode> children = root.getChildren();
		Iterator<TreeNode> it = children.iterator();
		while (it.hasNext()) {
			TreeNode child = it.next();
			// The child is drawn here, before the recursive call, so that call finds it already
			// drawn and reuses it as the father.
			if (!hasBeenDraw(child.getName())) {
				son = drawClassFigure(e, child);
				existClassFigure.add(son);
			} else {
				son = getClassFigure(child.getName());
			}
			//Draw the inheritance/interface-implementation connection.
			drawInheritanceConnection(e, son, father);
			//Draw the inheritance tree recursively.
			drawInheritanceTree(e, child);
		}
	}
	
	//Create a class figure in the drawing
	private Figure drawClassFigure(MouseEvent e, TreeNode classToDraw) {
		// Emulates a user click with the creation tool at the computed spot; the new figure is
		// read before the tool is deactivated.
		newClassTool.activate();
		newClassTool.mouseDown(e, classToDraw.getX_cord(), classToDraw.getY_cord());
		ClassFigure figure = (ClassFigure) newClassTool.getCreatedFigure();
		//Setup modeller class needed
		figure.setModellerClass(new ModellerClass(classToDraw));
		TextFigure text = figure.getClassNameFigure();
		if (classToDraw.getType() == ClassContent.CLASS)
			text.setFont(GlobleState.getClassNameFont());
		else
			text.setFont(GlobleState.getInterfaceNameFont());
		text.setText(classToDraw.getName());
		newClassTool.deactivate();
		figure.update();
		//Register a listener to the change of class figure
		figure.addFigureChangeListener(this);
		return figure;
	}
	
	//Create a role figure in the drawing
	private RoleFigure drawRoleFigure(MouseEvent e, int x, int y, String role) {
		newRoleTool.activate();
		// Roles sit 28 pixels below the class box's top-left corner; figureChanged uses the same
		// offset, so change both together.
		newRoleTool.mouseDown(e, x, y + 28);
		RoleFigure figure = (RoleFigure) newRoleTool.getCreatedFigure();

		TextFigure text = figure.getRoleNameFigure();
		text.setText(" " + role + " ");
		text.setFont(GlobleState.getFont());
		newRoleTool.deactivate();
		figure.update();
		return figure;
	}
	
	private Figure drawInheritanceConnection(MouseEvent e, Figure start,
			Figure end) {
		inherTool.activate();
		inherTool.setStartFigure(start);
		inherTool.setEndFigure(end);
		//Draw from up(end) to down(start)
		inherTool.myMouseDown(e, 0, 0);
		inherTool.myMouseUp(e, 0, 0);
		Figure f = inherTool.getAddedFigure();
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
		return f;
	}
	
	//Whether the specified class has been already drawn.
	private boolean hasBeenDraw(String className) {
		Iterator<Figure> it = existClassFigure.iterator();
		while (it.hasNext()) {
			ClassFigure f = (ClassFigure)it.next();
			TextFigure t = f.getClassNameFigure();
			// Lookup is by the untrimmed name text, so two classes with the same name share one
			// figure.
			if (t.getText().equals(className)) 
				return true;
		}
		return false;
	}
	
	//Get the class figure for a specified class name.
	private Figure getClassFigure(String className) {
		Iterator<Figure> it = existClassFigure.iterator();
		while (it.hasNext()) {
			ClassFigure f = (ClassFigure)it.next();
			TextFigure t = f.getClassNameFigure();
			if (t.getText().equals(className)) 
				return f;
		}
		// Null when no drawn class has that name.
		return null;
	}
	
	//Draw a role name on the specified class.
	private void drawRole(String clazz, String role) {
		// Names not drawn in this cluster are skipped, so an instance may name classes outside it.
		if (this.isExisted(clazz)) {
			ClassFigure cf = (ClassFigure)this.getClassFigure(clazz);
			RoleFigure rf = drawRoleFigure(e, cf.getPresentationFigure().displayBox().x, cf.getPresentationFigure().displayBox().y, role);
			// A class named in two roles keeps only the later one as its role figure, though both
			// stay in existRoleFigure.
			cf.setRoleFigure(rf);
			existRoleFigure.add(rf);
		}
	}
	
	//Draw the roles of an instance on the class figures.
	public void appendInstance(Instance ins) {
		//First, delete the roles already existed on classes.
		for (int i = 0; i < existClassFigure.size(); i++) {
			ClassFigure cf = (ClassFigure)existClassFigure.get(i);
			RoleFigure rf = cf.getRoleFigure();
			if (rf != null) {
				rf.figureRequestRemove(new FigureChangeEvent(rf, rf.displayBox()));
				rf.update();
				cf.update();
				cf.setRoleFigure(null);
			}
		}
		// Cleared after removal so figureChanged no longer touches removed roles.
		existRoleFigure.clear();
		// Instance types not listed below only clear the old roles.
		if (ins.getType() == DesignPattern.STRATEGY) {
			StrategyInstance s_ins = (StrategyInstance) ins;
			String context = s_ins.getContext();
			drawRole(context, "STRATEGY:context");
			String strategy = s_ins.getStrategy();
			drawRole(strategy, "STRATEGY:strategy");
			for (int i = 0; i < s_ins.getConStrategies().size(); i++) {
				String conStr = s_ins.getConStrategies().get(i);
				drawRole(conStr, "STRATEGY:concreteStrategy");
			}
		} 
		else if (ins.getType() == DesignPattern.BRIDGE) {
			BridgeInstance b_ins = (BridgeInstance) ins;
			String abs = b_ins.getAbstraction();
			drawRole(abs, "BRIDGE:abstraction");
			String imp = b_ins.getImplementor();
			drawRole(imp, "BRIDGE:implementor");
		}
		else if (ins.getType() == DesignPattern.COMPOSITE) {
			CompositeInstance c_ins = (CompositeInstance) ins;
			String composite = c_ins.getComposite();
			drawRole(composite, "COMPOSITE:composite");
			String component = c_ins.getComponent();
			drawRole(component, "COMPOSITE:component");
		}
		else if (ins.getType() == DesignPattern.ADAPTER) {
			AdapterInstance a_ins = (AdapterInstance) ins;
			String adapter = a_ins.getAdapter();
			drawRole(adapter, "ADAPTER:adapter");
			String adaptee = a_ins.getAdaptee();
			drawRole(adaptee, "ADAPTER:adaptee");
		}
		else if (ins.getType() == DesignPattern.PROXY) {
			ProxyInstance p_ins = (ProxyInstance) ins;
			String proxy = p_ins.getProxy();
			drawRole(proxy, "PROXY:proxy");
			String subject = p_ins.getProxyIntf();
			drawRole(subject, "PROXY:subject");
			for (int i = 0; i < p_ins.getRealSubjects().size(); i++) {
				String realObj = p_ins.getRealSubjects().get(i);
				drawRole(realObj, "PROXY:realObject");
			}
		}
		else if (ins.getType() == DesignPattern.VISITOR) {
			VisitorInstance v_ins = (VisitorInstance) ins;
			String visitor = v_ins.getVisitor();
			drawRole(visitor, "VISITOR:visitor");
			String visitee = v_ins.getVisitee();
			drawRole(visitee, "VISITOR:visitee");
		}
		else if (ins.getType() == DesignPattern.TEMPLATE_METHOD) {
			TemplateMethodInstance t_ins = (TemplateMethodInstance) ins;
			String abstrctClazz = t_ins.getAbstractClass();
			drawRole(abstrctClazz, "TEMPLATE_METHOD:abstractClass");
		}
		else if (ins.getType() == DesignPattern.STATE) {
			StateInstance s_ins = (StateInstance) ins;
			String context = s_ins.getContext();
			drawRole(context, "STATE:context");
			String state = s_ins.getState();
			drawRole(state, "STATE:state");
			for (int i = 0; i < s_ins.getConStates().size(); i++) {
				String conState = s_ins.getConStates().get(i);
				drawRole(conState, "STATE:concreteState");
			}
		}
	}

	private boolean isExisted(String clazz) {
		for (int i = 0; i < existClassFigure.size(); i++) {
			ClassFigure f = (ClassFigure)existClassFigure.get(i);
			if (f.getClassNameFigure().getText().trim().equals(clazz))
				return true;
		}
		return false;
	}
	
	/*
	 * Method for implementing the FigureChangeListener
	 */
	public void figureChanged(FigureChangeEvent e) {
		if (! (e.getSource() instanceof ClassFigure))
			return;

		//A whole class block is being fixed, and the following roles are not being fixed.
		ClassFigure cf = (ClassFigure)e.getFigure();
		RoleFigure rf = cf.getRoleFigure();
		if (rf != null) {
			// The moved class's role is marked fixed and all the others unfixed.
			rf.roleBeingFixed();
			int x = cf.getPresentationFigure().displayBox().x;
			int y = cf.getPresentationFigure().displayBox().y;
			// Moves the role back to 28 pixels below the class corner: a class at (100, 50) and a
			// role at (90, 70) give moveBy(10, 8).
			rf.moveBy(x - rf.displayBox().x, y + 28 - rf.displayBox().y);
			rf.update();
			for (int i = 0; i < existRoleFigure.size(); i++) {
				RoleFigure r = (RoleFigure)existRoleFigure.get(i);
				if (rf != r) 
					r.roleNotBeingFixed();
			}
		} else {
			for (int i = 0; i < existRoleFigure.size(); i++) {
				RoleFigure r = (RoleFigure)existRoleFigure.get(i);
				r.roleNotBeingFixed();
			}
		}

	}

	public void figureInvalidated(FigureChangeEvent e) {
		
	}
	
	public void figureRemoved(FigureChangeEvent e) {
		
	}

	public void figureRequestRemove(FigureChangeEvent e) {
		
	}

	public void figureRequestUpdate(FigureChangeEvent e) {
		
	}

	public List<Figure> getExistClassFigure() {
		// Returns the live list, so changes made by callers affect the name lookups.
		return existClassFigure;
	}
}
