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

/**
 * The class which handle the instance of pattern which will be draw in the drawing.
 */
public abstract class InstanceDrawer implements FigureChangeListener{

	/**
	 * Assigned only here in the base class; subclasses keep their own typed copy of the instance
	 * for init and draw.
	 */
	private Instance instance;
	
	
	/** The figure creation tool to create a new classfigure */
	protected FigureCreationTool newClassTool;
	/** The figure creation tool to create a inheritance connection */
	protected MyConnectionTool   inherTool;
	/** The figure creation tool to create a role figure */
	protected FigureCreationTool newRoleTool;
	/** The figure creation tool to create a comment figure */
	protected FigureCreationTool newCommentTool;
	/** The figure creation tool to create a comment connection */
	protected MyConnectionTool   commentConnectionTool;
	/** The figure creation tool to create a aggregation connection */
	protected MyConnectionTool   newAggregationConnectionTool;
	/** The figure creation tool to create an uni association connection */
	protected MyConnectionTool   newUniAssociationConnectionTool;
	/** The figure creation tool to create a text figure */
	protected MyTextTool         newTextTool;
	/** A list which hold the existed role figure currently in the drawing */
	protected List<Figure>       existRoleFigure;
	/** A list which hold the existed class figure currently in the drawing */
	protected List<Figure>       existClassFigure;
	/**  A mouse event which use when need to draw a figure into the drawing. */
	protected MouseEvent e = new MouseEvent(new JFrame(),10,10L,10,50,50,10,true,MouseEvent.NOBUTTON);
	
	
	/**
	 * Constructor.
	 * @param instance  The instance which need to draw
	 * @param newClassTool   The figure creation tool to create a new classfigure */
	public InstanceDrawer(Instance instance,
						   FigureCreationTool newClassTool,
						   MyConnectionTool   inherTool,
						   FigureCreationTool newRoleTool,
						   FigureCreationTool newCommentTool,
						   MyConnectionTool   commentConnectionTool,
						   MyConnectionTool   newAggregationConnectionTool,
						   MyConnectionTool   newUniAssociationConnectionTool,
						   MyTextTool         newTextTool){
		
		this.instance   = instance;
		this.newClassTool  = newClassTool;
		this.inherTool     = inherTool;
		this.newRoleTool   = newRoleTool;
		this.newCommentTool = newCommentTool;
		this.commentConnectionTool = commentConnectionTool;
		this.newAggregationConnectionTool = newAggregationConnectionTool;
		this.newUniAssociationConnectionTool = newUniAssociationConnectionTool;
		this.newTextTool = newTextTool;
		this.existClassFigure = new LinkedList<Figure>();
		this.existRoleFigure  = new LinkedList<Figure>();
	}
	
	
	/**
	 * Draw the instance
	 */
	protected void doDraw(){
		
		// init must run first: draw reads the tree nodes and class contents that init builds.
		init();
		draw();
	}
	
	
	/**
	 * This method should be override in the subclass. It prepare the data and object before drawing
	 */
	protected abstract void init();
	
	
	/**
	 * This method should be override in the subclass. It draw the instance into drawing.
	 */
	protected abstract void draw();
	
	
	/**
	 * Draw a inheritance figure on the drawing through the tree of the root node. The method add the classfigure
	 * to the existClassFigure when it's first time to draw it on the drawing.
	 * @param e The MouseEvent deliver to the action.
	 * @param root  The root node of the tree to draw.
	 */
	protected void drawInheritanceTree(MouseEvent e, TreeNode root, ModellerCluster cluster){
		
		// A null root draws nothing. Recursion otherwise stops at nodes with no children.
		if(root == null)
			return ;
		
		Figure father = null;
		Figure son    = null;
		
		// Class figures are reused by name, so a class reached from more than one branch is drawn
		// only once and later connections attach to the same figure.
		if(!this.hasBeenDraw(root.getName())){
			father = this.drawClassFigure(e, root, cluster);
			//Added to exist
			this.existClassFigure.add(father);
		}else{
			father = this.getClassFigure(root.getName());
		}
		
		if(root.numOfChildren() == 0)
			return;
		
		List<TreeNode> children = root.getChildren();
		
		Iterator<TreeNode> it = children.iterator();
			
		while(it.hasNext()){
			
			TreeNode child = it.next();
			
			if(!this.hasBeenDraw(child.getName())){
				son = this.drawClassFigure(e, child,  cluster);
				//Added to exist
				this.existClassFigure.add(son);
			}else{
				son = this.getClassFigure(child.getName());
			}
				
			// Inheritance goes from the child (start) to the parent (end).
			this.drawInheritanceConnection(e, son, father);
			
			// Depth-first. The child is already in existClassFigure here, so the recursive call
			// reuses it as the father instead of drawing it again.
			this.drawInheritanceTree(e, child, cluster);
		}
	}
	
	
	/**
	 * Draw a classfigure into the drawing.
	 * @param e The mouse event deliver to the action
	 * @param classToDraw   The classnode to draw
	 */
	protected Figure drawClassFigure(MouseEvent e, TreeNode classToDraw, ModellerCluster cluster){
				
		// Activate, mouseDown and deactivate stand in for a user click. The tool creates the
		// figure at the node's coordinates on mouseDown, and it is read before deactivate.
		this.newClassTool.activate();
		
		this.newClassTool.mouseDown(e, classToDraw.getX_cord(), 
				                classToDraw.getY_cord());
		

		// Assumes newClassTool creates ClassFigure instances.
		ClassFigure figure = (ClassFigure)this.newClassTool.getCreatedFigure();
		
		//set class 
		figure.setModellerClass(new ModellerClass(classToDraw));
		
		//set text
		TextFigure text = figure.getClassNameFigure();		
		
		//a class uses the class name font, anything else the interface name font
		if(classToDraw.getType() == ClassContent.CLASS){
			
			text.setFont(GlobleState.getClassNameFont());
		}else{
			
			text.setFont(GlobleState.getInterfaceNameFont());
		}
		
		// This text is the key that hasBeenDraw, getClassFigure and isExisted match on, so it must
		// be exactly the node's name.
		text.setText(classToDraw.getName());
		
		
		this.newClassTool.deactivate();
		
		
		// Called after the class, font and text are set, so the figure reflects all three.
		figure.update();
		
		/*
		 * Add a change listener to this figure. This figure's role figure will move 
		 * with this class figure. Be sure to remove it when not used any more
		 */
		figure.addFigureChangeListener(this);
		
		// Each class figure reports its changes to this drawer, which is how its role figure
		// follows it in figureChanged.
		return figure;
	}
	
	/**
	 * Draw a role figure into the drawing.
	 * @param role  The name of the role
	 * @param x  The x cor
	 * @param y  The y cor
	 */
	private RoleFigure drawRoleFigure(MouseEvent e, int x, int y, String role){
		
		this.newRoleTool.activate();
		
		// The role sits 28 pixels below the class figure's top-left corner. figureChanged uses the
		// same 28 offset, and the two must stay equal.
		this.newRoleTool.mouseDown(e, x, y + 28);
		
		RoleFigure figure = (RoleFigure)this.newRoleTool.getCreatedFigure();
		
		//set text
		TextFigure text = figure.getRoleNameFigure();
		
		text.setText(role);//set role name
		
		this.newRoleTool.deactivate();
		
		figure.update();
		
		return figure;
	}
	
	/**
	 * Add an inheritance connection between two ClassFigure into the drawing.
	 * @param e The MouseEvent deliver to this action.
	 * @param start The start ClassFigure of the connection
	 * @param end   The end ClassFigure of the connection
	 */
	protected Figure drawInheritanceConnection(MouseEvent e, Figure start, Figure end){
		
		this.inherTool.activate();
		
		this.inherTool.setStartFigure(start);
		this.inherTool.setEndFigure(end);
		
		// Start and end figures are set explicitly, so the coordinates are ignored as 0,0. The
		// press and release pair completes the connection.
		this.inherTool.myMouseDown(e,0,0);
		this.inherTool.myMouseUp(e,0,0);
		
		Figure f = this.inherTool.getAddedFigure();
		
		// Brackets the change with willChange and changed, then recomputes the end points after
		// both figures are placed.
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
			
		return f;
	}
	
	protected Figure drawAggregationConnection(Figure start, Figure end){
		
		this.newAggregationConnectionTool.activate();
		
		this.newAggregationConnectionTool.setStartFigure(start);
		this.newAggregationConnectionTool.setEndFigure(end);
		
		// Uses the shared field e because this method takes no event parameter.
		this.newAggregationConnectionTool.myMouseDown(e,0,0);
		this.newAggregationConnectionTool.myMouseUp(e,0,0);
		
		Figure f = this.newAggregationConnectionTool.getAddedFigure();
				
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
			
		return f;
	}
	
	
	
	protected Figure drawUniAssociationConnection(Figure start, Figure end){
		
		this.newUniAssociationConnectionTool.activate();
		
		this.newUniAssociationConnectionTool.setStartFigure(start);
		this.newUniAssociationConnectionTool.setEndFigure(end);
		
		this.newUniAssociationConnectionTool.myMouseDown(e,0,0);
		this.newUniAssociationConnectionTool.myMouseUp(e,0,0);
		
		Figure f = this.newUniAssociationConnectionTool.getAddedFigure();
		
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
			
		return f;
	}
	
	
	
	protected void drawText(String text, int x, int y){
		
		this.newTextTool.activate();
		
		this.newTextTool.mouseDown(e, x, y);
		
		// The text is set after mouseDown, once the tool has created its figure.
		this.newTextTool.mySetText(text);
		
		this.newTextTool.deactivate();
	}
	
	
	protected Figure drawCommentConnection(MouseEvent e, Figure start, Figure end){
		
		this.commentConnectionTool.activate();
		
		this.commentConnectionTool.setStartFigure(start);
		this.commentConnectionTool.setEndFigure(end);
		
		this.commentConnectionTool.myMouseDown(e,0,0);
		this.commentConnectionTool.myMouseUp(e,0,0);
		
		Figure f = this.commentConnectionTool.getAddedFigure();
		
		
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure)f).updateConnection();
			
		return f;
	}
	
	/**
	 * @param className The name of the class to judge
	 * @return	Whether this class has been drawn in the drawing of not.
	 */
	private boolean hasBeenDraw(String className){
		
		// Matches the exact name text without trimming, unlike isExisted.
		Iterator<Figure> it = this.existClassFigure.iterator();
		
		while(it.hasNext()){
			
			// existClassFigure must hold only ClassFigure objects, or this cast throws
			// ClassCastException.
			ClassFigure f = (ClassFigure)it.next();
			
			if(f.getClassNameFigure().getText().equals(className))
				return true;
		}
		
		return false;
	}
	
	protected Figure getClassFigure(String className){
		
		Iterator<Figure> it = this.existClassFigure.iterator();
		
		while(it.hasNext()){
			
			ClassFigure f = (ClassFigure)it.next();
			
			if(f.getClassNameFigure().getText().equals(className))
				return f;
		}
		
		// Returns null when no class figure has exactly this name.
		return null;
	}
	
	/**
	 * Draw the role figure on the geometric of the clsss figure
	 * @param clazz The name of the class
	 * @param role	The role of the class in this pattern
	 */
	private void drawRole(String clazz, String role){
		
		if(isExisted(clazz)){
			
			ClassFigure cf = (ClassFigure)getClassFigure(clazz);
			
			// The role is anchored to the top-left of the class's presentation box.
			RoleFigure rf = drawRoleFigure(e,cf.getPresentationFigure().displayBox().x
					,cf.getPresentationFigure().displayBox().y,role);
		
			// Links the role to its class so figureChanged can move the role along with the class.
			cf.setRoleFigure(rf);
			
			this.existRoleFigure.add(rf);
		}
	}
	
	
	private boolean isExisted(String clazz){
		
		for(int i = 0; i < this.existClassFigure.size(); i ++){
			
			ClassFigure f = (ClassFigure)this.existClassFigure.get(i);
			
			if(f.getClassNameFigure().getText().trim().equals(clazz)){
				
				return true;
			}
		}
		
		return false;
	}

	
	public void figureInvalidated(FigureChangeEvent e) {
		
		
	}
	
	public void figureChanged(FigureChangeEvent e) {
		
		// Only class figures move roles. Other sources are ignored.
		if(!(e.getSource() instanceof ClassFigure))
			return;
		
		ClassFigure cf = (ClassFigure)e.getFigure();
		RoleFigure rf  = cf.getRoleFigure();
		
		//reset the role figure
		if(rf != null){
			
			// The moved class's role is marked fixed and every other role is marked not fixed.
			// With no role, all roles are cleared in the else branch.
			rf.roleBeingFixed();
			
			int x = cf.getPresentationFigure().displayBox().x;
			int y = cf.getPresentationFigure().displayBox().y;
			
			// moveBy takes a delta. Example: class box at (100,50) and role at (90,70) gives
			// moveBy(10, 8), which puts the role at (100,78).
			rf.moveBy(x - rf.displayBox().x, y + 28 - rf.displayBox().y);
			
			rf.update();
			
			for(int i = 0; i < this.existRoleFigure.size(); i ++){
				
				RoleFigure r = (RoleFigure)this.existRoleFigure.get(i);
				
				if(rf != r){
					r.roleNotBeingFixed();
				}
			}
		}else{
			
			for(int i = 0; i < this.existRoleFigure.size(); i ++){
				
				RoleFigure r = (RoleFigure)this.existRoleFigure.get(i);
				
				r.roleNotBeingFixed();
			}
		}
	}
	
	public void figureRemoved(FigureChangeEvent e) {
		
	}

	public void figureRequestRemove(FigureChangeEvent e) {
		
	}

	public void figureRequestUpdate(FigureChangeEvent e) {
		
	}
	
	
	/**
	 * Returns the live list, not a copy. Changes made by a caller affect the name lookups above.
	 */
	public List<Figure> getExistClassFigure(){
		
		return this.existClassFigure;
	}


}
