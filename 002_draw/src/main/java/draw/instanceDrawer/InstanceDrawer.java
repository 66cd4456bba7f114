/*
 * Lays out one design-pattern instance on the drawing by driving the editor's creation and
 * connection tools from code, as though a user had clicked with them. A subclass builds positioned
 * tree nodes in init and places figures and links in draw, and doDraw runs the two in that order.
 * Each class figure drawn here is recorded in existClassFigure, so later lookups by class name
 * reuse that figure instead of drawing it again. The drawer also listens to every class figure it
 * creates, so a role figure attached to a class moves along when the class changes.
 */
package draw.instanceDrawer;

import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.ConnectionFigure;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;
import CH.ifa.draw.framework.FigureChangeListener;

import draw.ClassFigure;
import draw.FigureCreationTool;
import draw.ModellerClass;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.RoleFigure;
import draw.TreeNode;

import framework.ClassContent;
import framework.GlobleState;

import instances.Instance;

import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

public abstract class InstanceDrawer implements FigureChangeListener {
	
	private Instance instance;
	
	protected FigureCreationTool newClassTool;
	
	protected MyConnectionTool inherTool;
	
	protected FigureCreationTool newRoleTool;
	
	protected FigureCreationTool newCommentTool;
	
	protected MyConnectionTool commentConnectionTool;
	
	protected MyConnectionTool newAggregationConnectionTool;
	
	protected MyConnectionTool newUniAssociationConnectionTool;
	
	protected MyTextTool newTextTool;
	
	protected List<Figure> existRoleFigure;
	
	protected List<Figure> existClassFigure;
	
	/**
	 * One fixed event is handed to every tool call; where a figure lands comes from the separate
	 * coordinate arguments passed with it.
	 */
	protected MouseEvent e = new MouseEvent(new JFrame(), 10, 10, 10, 50, 50, 10, true, MouseEvent.NOBUTTON);
	
	public InstanceDrawer(Instance instance, FigureCreationTool newClassTool, MyConnectionTool inherTool, FigureCreationTool newRoleTool, 
				FigureCreationTool newCommentTool, MyConnectionTool commentConnectionTool, MyConnectionTool newAggregationConnectionTool, MyConnectionTool newUniAssociationConnectionTool, MyTextTool newTextTool) {
		
		this.instance = instance;
		this.newClassTool = newClassTool;
		this.inherTool = inherTool;
		this.newRoleTool = newRoleTool;
		this.newCommentTool = newCommentTool;
		this.commentConnectionTool = commentConnectionTool;
		this.newAggregationConnectionTool = newAggregationConnectionTool;
		this.newUniAssociationConnectionTool = newUniAssociationConnectionTool;
		this.newTextTool = newTextTool;
		this.existClassFigure = new LinkedList<Figure>();
		this.existRoleFigure = new LinkedList<Figure>();
		
	}
	
	/**
	 * init must come first, because draw reads the tree nodes and contents that init sets up.
	 */
	protected void doDraw() {
		init();
		draw();
	}
	
	protected abstract void init();
	
	protected abstract void draw();
	
	/**
	 * Recursive walk: the node is drawn unless a figure with its name already exists, then each
	 * child is drawn or looked up, joined to the parent by an inheritance link (child as start,
	 * parent as end), and walked in turn. Example: A with children B and C, and B with child D,
	 * gives boxes A, B, D, C and links B→A, D→B, C→A. A class reached from two parents keeps one
	 * box but gets a link to each.
	 */
	protected void drawInheritanceTree(MouseEvent e, TreeNode root, ModellerCluster cluster) {
		if(root == null) return;
		Figure father = null, son = null;
		if(!hasBeenDraw(root.getName())) {
			father = drawClassFigure(e, root, cluster);
			existClassFigure.add(father);
		} else {
			father = getClassFigure(root.getName());
		}
		// A leaf only needs its own box, which exists by this point.
		if(root.numOfChildren() == 0) return;
		List<TreeNode> children = root.getChildren();
		Iterator<TreeNode> it = children.iterator();
		while(it.hasNext()) {
			TreeNode child = it.next();
			if(!hasBeenDraw(child.getName())) {
				son = drawClassFigure(e, child, cluster);
				existClassFigure.add(son);
			} else {
				son = getClassFigure(child.getName());
			}
			drawInheritanceConnection(e, son, father);
			drawInheritanceTree(e, child, cluster);
		}
	}
	
	/**
	 * The figure is created by activating the class tool and pressing at the node's stored
	 * coordinates. The node type picks the font: CLASS gets the class-name font and any other type
	 * gets the interface-name font. The listener registration lets figureChanged keep an attached
	 * role figure in place.
	 */
	protected Figure drawClassFigure(MouseEvent e, TreeNode classToDraw, ModellerCluster cluster) {
		newClassTool.activate();
		newClassTool.mouseDown(e, classToDraw.getX_cord(), classToDraw.getY_cord());
			
		ClassFigure figure = (ClassFigure)this.newClassTool.getCreatedFigure();
		figure.setModellerClass(new ModellerClass(classToDraw));
		
		TextFigure text = figure.getClassNameFigure();	
		if(classToDraw.getType() == ClassContent.CLASS) text.setFont(GlobleState.getClassNameFont());
		else text.setFont(GlobleState.getInterfaceNameFont());
		
		text.setText(classToDraw.getName());
			
		newClassTool.deactivate();
		
		figure.update();
		figure.addFigureChangeListener(this);
		return figure;
			
	}
	
	/**
	 * The role figure goes 28 pixels below the given point; figureChanged uses the same 28 offset,
	 * so the two must agree. Example: a class box at (30, 30) puts its role at (30, 58).
	 */
	private RoleFigure drawRoleFigure(MouseEvent e, int x, int y, String role) {
		newRoleTool.activate();
		newRoleTool.mouseDown(e, x, y + 28);
		
		RoleFigure figure = (RoleFigure)newRoleTool.getCreatedFigure();
		TextFigure text = figure.getRoleNameFigure();
		text.setText(role);
		newRoleTool.deactivate();
		
		figure.update();
		return figure;
	}
	
	/**
	 * The link is made by fixing both end figures and then sending a press and a release at (0,
	 * 0). The change notifications and updateConnection then refresh the new link's box and
	 * endpoints. The aggregation, association and comment methods below follow the same steps with
	 * their own tools.
	 */
	protected Figure drawInheritanceConnection(MouseEvent e, Figure start, Figure end) {
		inherTool.activate();
		inherTool.setStartFigure(start);
		inherTool.setEndFigure(end);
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
	
	protected Figure drawAggregationConnection(Figure start, Figure end) {
		newAggregationConnectionTool.activate();
		newAggregationConnectionTool.setStartFigure(start);
		newAggregationConnectionTool.setEndFigure(end);
		newAggregationConnectionTool.myMouseDown(e, 0, 0);
		newAggregationConnectionTool.myMouseUp(e, 0, 0);		
		
		Figure f = newAggregationConnectionTool.getAddedFigure();
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
		
		return f;
	}
	
	protected Figure drawUniAssociationConnection(Figure start, Figure end) {
		newUniAssociationConnectionTool.activate();
		newUniAssociationConnectionTool.setStartFigure(start);
		newUniAssociationConnectionTool.setEndFigure(end);
		newUniAssociationConnectionTool.myMouseDown(e, 0, 0);
		newUniAssociationConnectionTool.myMouseUp(e, 0, 0);		
		
		Figure f = newUniAssociationConnectionTool.getAddedFigure();
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
		
		return f;
	}
	
	/**
	 * The text tool creates a label at (x, y) and then sets its text.
	 */
	protected void drawText(String text, int x, int y) {
		newTextTool.activate();
		newTextTool.mouseDown(e, x, y);
		newTextTool.mySetText(text);
		newTextTool.deactivate();
	}
	
	protected Figure drawCommentConnection(MouseEvent e, Figure start, Figure end) {
		commentConnectionTool.activate();
		commentConnectionTool.setStartFigure(start);
		commentConnectionTool.setEndFigure(end);
		commentConnectionTool.myMouseDown(e, 0, 0);
		commentConnectionTool.myMouseUp(e, 0, 0);		
		
		Figure f = commentConnectionTool.getAddedFigure();
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
		
		return f;
	}
	
	/**
	 * Matches the exact figure text, while isExisted trims it first, so a name with surrounding
	 * spaces can pass one test and fail the other.
	 */
	private boolean hasBeenDraw(String className) {
		for(Iterator<Figure> it = this.existClassFigure.iterator(); it.hasNext(); ) {
			ClassFigure f = (ClassFigure)it.next();
			if(f.getClassNameFigure().getText().equals(className)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns null when no drawn class has this exact name.
	 */
	protected Figure getClassFigure(String className) {
		for(Iterator<Figure> it = this.existClassFigure.iterator(); it.hasNext(); ) {
			ClassFigure f = (ClassFigure)it.next();
			if(f.getClassNameFigure().getText().equals(className)) {
				return f;
			}
		}
		return null;
	}
	
	/**
	 * Does nothing when the class is not drawn yet. The role is anchored at the top-left of the
	 * class's presentation box, and drawRoleFigure adds the 28-pixel drop.
	 */
	private void drawRole(String clazz, String role) {
		if(isExisted(clazz)) {
			ClassFigure cf = (ClassFigure)getClassFigure(clazz);
			RoleFigure rf = drawRoleFigure(this.e, cf.getPresentationFigure().displayBox().x, cf.getPresentationFigure().displayBox().y, role);
			cf.setRoleFigure(rf);
			existRoleFigure.add(rf);
		}
	}
	
	private boolean isExisted(String clazz) {
		for(int i = 0; i < existClassFigure.size(); i++) {
			ClassFigure f = (ClassFigure)existClassFigure.get(i);
			if(f.getClassNameFigure().getText().trim().equals(clazz)) return true;
		}		
		return false;
	}
	
	public void figureInvalidated(FigureChangeEvent e) {}

	/**
	 * Only ClassFigure sources are handled. If the class has a role, that role is marked as being
	 * fixed and moved so that its top-left sits at (x, y + 28) of the class's box. Example: box at
	 * (100, 50) and role at (30, 58) give moveBy(70, 20). Every other role is then cleared; with
	 * no role attached, all roles are cleared.
	 */
	public void figureChanged(FigureChangeEvent e) {
		if(!(e.getSource() instanceof ClassFigure)) return;
		ClassFigure cf = (ClassFigure)e.getFigure();
		RoleFigure rf = cf.getRoleFigure();
		if(rf != null) {
			rf.roleBeingFixed();
			int x = cf.getPresentationFigure().displayBox().x;
			int y = cf.getPresentationFigure().displayBox().y;
			rf.moveBy(x - rf.displayBox().x, y + 28 - rf.displayBox().y);
			rf.update();
			for(int i = 0; i < this.existRoleFigure.size(); i++) {
				RoleFigure r = (RoleFigure)existRoleFigure.get(i);
				if(rf != r) {
					r.roleNotBeingFixed();
				}
			}
		} else {
			for(int i = 0; i < this.existRoleFigure.size(); i++) {
				RoleFigure r = (RoleFigure)existRoleFigure.get(i);
				r.roleNotBeingFixed();
			}
		}
	}

	public void figureRemoved(FigureChangeEvent e) {}

	public void figureRequestRemove(FigureChangeEvent e) {}

	public void figureRequestUpdate(FigureChangeEvent e) {}
	
	/**
	 * Hands out the drawer's own list, so callers see later additions and any change they make
	 * affects name lookups.
	 */
	public List<Figure> getExistClassFigure() {
		return this.existClassFigure;
	}

}
