/*
 * Lays out and draws a cluster of inheritance trees as class figures joined by inheritance
 * connections, then overlays design-pattern role labels on chosen classes. The constructor stores
 * the creation and connection tools and calls draw. draw positions the nodes and walks each tree
 * recursively, driving the tools with a synthetic mouse event rather than user input. Class
 * figures are kept in one list and identified by their label text, so a class reached from several
 * trees is drawn once and reused. appendInstance replaces all role labels, and figureChanged,
 * registered on each class figure created here, keeps a class's role label attached when that
 * class moves.
 */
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

public class ClusterDrawer implements FigureChangeListener{
	
	private ModellerCluster cluster;
	private FigureCreationTool newClassTool;
	private MyConnectionTool inherTool;
	/**
	 * Every class figure drawn so far, in drawing order; it is searched by label text to prevent
	 * duplicates, to find connection endpoints and to find the class that owns a role.
	 */
	private List<Figure> existClassFigure;
	private FigureCreationTool newRoleTool;
	/**
	 * Role figures drawn by the latest appendInstance call; it is cleared before each new
	 * instance, and figureChanged recolours its entries.
	 */
	private List<Figure> existRoleFigure;
	private MouseEvent e;	
	
	public ClusterDrawer(ModellerCluster cluster, FigureCreationTool newClassTool, MyConnectionTool inherTool, FigureCreationTool newRoleTool){
		
		// One synthetic event is reused for every simulated tool click; the tools also receive
		// explicit coordinates, so the position fields inside this event are not what places
		// figures.
		e=new MouseEvent(new JFrame(), 10, 10, 10, 50, 50, 10, true, MouseEvent.NOBUTTON);
	
		this.cluster=cluster;
		this.newClassTool=newClassTool;
		this.inherTool=inherTool;
		this.newRoleTool=newRoleTool;
		existClassFigure=new LinkedList<Figure>();
		existRoleFigure=new LinkedList<Figure>();
		// Drawing happens inside the constructor, so every tool passed in must already be usable
		// when the object is built.
		draw();
	}
	
	private void generatePositions(){
		ClassPositionGen gen = new ClassPositionGen(cluster);
		// Runs before any figure is created, because drawClassFigure reads each tree node's x and
		// y coordinates.
		gen.generatePositions(50, 70, 5, 5, true);
		
	}
	
	public void draw(){
		generatePositions();
		//建立子图
		for(int i=0; i<cluster.getTrees().size(); i++){
			InheritanceTree tree = cluster.getTreeAt(i);
			TreeNode root = tree.getRoot();
			drawInheritanceTree(e, root);
		}
	}
	
	/**
	 * Pre-order walk: the parent figure is obtained first, then each child is obtained, connected
	 * to it and recursed into. Returns at once on a null root or a leaf.
	 */
	private void drawInheritanceTree(MouseEvent e, TreeNode root){
		if(root==null){
			return;
		}
		//父类和子类的对象;
		Figure father=null, son=null;
		//建立根
		if(!hasBeenDraw(root.getName())){
			father = drawClassFigure(e, root);
		    // Only newly created figures are recorded; a reused figure is already in the list, so
		    // it never appears twice.
		    existClassFigure.add(father);
		}else father=getClassFigure(root.getName());
		//递归建立继承树
		if(root.numOfChildren()==0){
			return;
		}else{
			List<TreeNode> children = root.getChildren();
			Iterator<TreeNode> it = children.iterator();
			while(it.hasNext()){
				TreeNode child = it.next();
				if(!hasBeenDraw(child.getName())){
					son = drawClassFigure(e, child);
					existClassFigure.add(son);
				}else son=getClassFigure(child.getName());
			    // The child is the start and the parent is the end of the inheritance connection.
			    // If a name is reached from two parents, both connections are drawn, but only one
			    // figure exists.
			    drawInheritanceConnection(e, son, father);
				// The recursive call finds the child already drawn by name and reuses it as the
				// father of the next level.
				drawInheritanceTree(e, child);
			}
		}
	}
	
	private Figure drawClassFigure(MouseEvent e, TreeNode classToDraw){
		newClassTool.activate();
	    // A simulated press at the node's coordinates makes the creation tool build one figure
	    // there; the cast assumes this tool always produces a ClassFigure.
	    newClassTool.mouseDown(e, classToDraw.getX_cord(), classToDraw.getY_cord());
	    ClassFigure figure = (ClassFigure)newClassTool.getCreatedFigure();
	    figure.setModellerClass(new ModellerClass(classToDraw));
	    TextFigure text = figure.getClassNameFigure();
	    //改字体
	    if(classToDraw.getType()==ClassContent.CLASS){
	    	//class
	    	text.setFont(GlobleState.getClassNameFont());
	    }else{
	    	//interface
	    	text.setFont(GlobleState.getInterfaceNameFont());
	    }
	    // The label text is set after the font so the name is measured with the class or interface
	    // font; this text is also the key that hasBeenDraw and getClassFigure match.
	    text.setText(classToDraw.getName());
	    newClassTool.deactivate();
	    figure.update();
	    
	    // Registering here makes every class figure report moves to figureChanged, which drags its
	    // role label along.
	    figure.addFigureChangeListener(this);
	    return figure;
	}
	
	private RoleFigure drawRoleFigure(MouseEvent e, int x, int y, String role){
		
		//role图右上角位于class右上角;
		//因为写文字影响大小，所以raw点=y + 28
		newRoleTool.activate();
		// The role is anchored at the class's top-left x with y shifted down by 28, the same
		// offset figureChanged reapplies after a move; for a class at (100, 40) the role is placed
		// at (100, 68).
		newRoleTool.mouseDown(e,x , y+28);	    
	    RoleFigure figure = (RoleFigure)newRoleTool.getCreatedFigure();
	    TextFigure text = figure.getRoleNameFigure();
	    //改字体
	    text.setText(" "+role+" ");
	    text.setFont(GlobleState.getFont());
	    newRoleTool.deactivate();
	    figure.update();
	    
	    return figure;
	}
	
	private Figure drawInheritanceConnection(MouseEvent e, Figure start, Figure end){		
		inherTool.activate();
		inherTool.setStartFigure(start);
		inherTool.setEndFigure(end);
		// Press and release are simulated with the start and end figures already set, so no
		// hit-testing at (0, 0) decides what gets connected.
		inherTool.myMouseDown(e, 0, 0);
		inherTool.myMouseUp(e, 0, 0);
		Figure f = inherTool.getAddedFigure();
		// The change and invalidate sequence plus updateConnection makes the new line repaint at
		// its endpoints' current positions. The cast assumes the tool adds a ConnectionFigure.
		f.willChange();
		f.displayBox();
		f.invalidate();
		f.changed();
		((ConnectionFigure) f).updateConnection();
		return f;
	}
	
	private boolean hasBeenDraw(String className){
		Iterator<Figure> it=existClassFigure.iterator();
		while(it.hasNext()){
			ClassFigure f = (ClassFigure)it.next();
			// The match is exact: a label with extra spaces does not equal the plain class name.
			if(f.getClassNameFigure().getText().equals(className)){
				return true;
			}
		}
		return false;
	}
	
	private Figure getClassFigure(String className){
		Iterator<Figure> it=existClassFigure.iterator();
		while(it.hasNext()){
			ClassFigure f = (ClassFigure)it.next();
			if(f.getClassNameFigure().getText().equals(className)){
				return f;
			}
		}
		// Null means no figure carries that exact name; drawInheritanceTree only calls this after
		// hasBeenDraw returned true.
		return null;
	}
	
	/**
	 * 
	 * @param role role名
	 */
	private void drawRole(String clazz, String role){
		// Class names with no drawn figure are silently skipped, so a pattern instance may label
		// only some of its participants.
		if(isExisted(clazz)){
			ClassFigure cf = (ClassFigure)getClassFigure(clazz);
			RoleFigure rf = drawRoleFigure(e, cf.getPresentationFigure().displayBox().x, cf.getPresentationFigure().displayBox().y, role);
			cf.setRoleFigure(rf);
			existRoleFigure.add(rf);
		}
	}
	
	public void appendInstance(Instance ins){	
		//删除旧role
		for(int i=0; i<existClassFigure.size(); i++){
			ClassFigure cf = (ClassFigure)existClassFigure.get(i);
			RoleFigure rf = cf.getRoleFigure();
			if(rf!=null){
				rf.figureRequestRemove(new FigureChangeEvent(rf, rf.displayBox()));
				rf.update();
				cf.update();
				cf.setRoleFigure(null);
			}
		}
		existRoleFigure.clear();
		//画新图
		if(ins.getType()==DesignPattern.STRATEGY){
			StrategyInstance s_ins = (StrategyInstance)ins;
			String context = s_ins.getContext();
			drawRole(context, "STRATEGY:context");
			String strategy = s_ins.getStrategy();
			drawRole(strategy, "STRATEGY:strategy");
			for(int i=0; i<s_ins.getConStrategies().size(); i++){
				String conStr = s_ins.getConStrategies().get(i);
				drawRole(conStr, "STRATEGY:concreteStrategy");
			}
		}else if(ins.getType()==DesignPattern.BRIDGE){
			BridgeInstance b_ins = (BridgeInstance)ins;
			String abs = b_ins.getAbstraction();
			drawRole(abs, "BRIDGE:abstraction");
			String imp = b_ins.getImplementor();
			drawRole(imp, "BRIDGE:implementor");
			
		}else if(ins.getType()==DesignPattern.COMPOSITE){
			CompositeInstance c_ins = (CompositeInstance)ins;
			String composite = c_ins.getComposite();
			drawRole(composite, "COMPOSITE:composite");
			String component = c_ins.getComponent();
			drawRole(component, "COMPOSITE:component");
		}else if(ins.getType()==DesignPattern.ADAPTER){
			AdapterInstance a_ins = (AdapterInstance)ins;
			String adapter = a_ins.getAdapter();
			drawRole(adapter, "ADAPTER:adapter");
			String adaptee = a_ins.getAdaptee();
			drawRole(adaptee, "ADAPTER:adaptee");
		}else if(ins.getType()==DesignPattern.PROXY){
			ProxyInstance p_ins = (ProxyInstance)ins;
			String proxy = p_ins.getProxy();
			drawRole(proxy, "PROXY:proxy");
			String subject = p_ins.getProxyIntf();
			drawRole(subject, "PROXY:subject");
			for(int i=0; i<p_ins.getRealSubjects().size(); i++){
				String realObj = p_ins.getRealSubjects().get(i);
				drawRole(realObj, "PROXY:realObject");
			}
		}else if(ins.getType()==DesignPattern.VISITOR){
			VisitorInstance v_ins = (VisitorInstance)ins;
			String visitor = v_ins.getVisitor();
			drawRole(visitor, "VISITOR:visitor");
			String visitee = v_ins.getVisitee();
			drawRole(visitee, "VISITOR:visitee");
		}else if(ins.getType()==DesignPattern.TEMPLATE_METHOD){
			TemplateMethodInstance t_ins = (TemplateMethodInstance)ins;
			String abstrctClazz = t_ins.getAbstractClass();
			drawRole(abstrctClazz, "TEMPLATE_METHOD:abstractClass");
		}else if(ins.getType()==DesignPattern.STATE){
			StateInstance s_ins = (StateInstance)ins;
			String context = s_ins.getContext();
			drawRole(context, "STATE:context");
			String state = s_ins.getState();
			drawRole(state, "STATE:state");
			for(int i=0; i<s_ins.getConStates().size(); i++){
				String conState = s_ins.getConStates().get(i);
				drawRole(conState, "STATE:concreteState");
			}
		}
	}

	private boolean isExisted(String clazz) {
		for(int i=0; i<existClassFigure.size(); i++){
			ClassFigure f = (ClassFigure)existClassFigure.get(i);
			// Unlike hasBeenDraw, this comparison trims the label first, so a name padded with
			// spaces still counts as existing.
			if(f.getClassNameFigure().getText().trim().equals(clazz)){
				return true;
			}
		}
		return false;
	}	

	/**
	 * The other listener callbacks are intentionally empty; only figureChanged reacts to class
	 * figures.
	 */
	@Override
	public void figureInvalidated(FigureChangeEvent e) {
	
	}

	/**
	 * 当class被移动时，role随之移动位置
	 * 
	 */
	@Override
	public void figureChanged(FigureChangeEvent e) {
		//Figure事件可能被rolefigure引发;
		if(!(e.getSource() instanceof ClassFigure)){
			// Role figures also raise change events, so anything that is not a class figure is
			// ignored here.
			return;
		}
		//被移动的ClassFigure
		ClassFigure cf = (ClassFigure)e.getFigure();
		//该ClassFigure的RoleFigure
		RoleFigure rf = cf.getRoleFigure();
		if(rf!=null){
			// The moved class's role turns red before it is repositioned.
			rf.roleBeingFixed();
			int x = cf.getPresentationFigure().displayBox().x;
			int y = cf.getPresentationFigure().displayBox().y;
			//因为写文字影响大小，所以raw点=y + 28
			rf.moveBy(x - rf.displayBox().x, y + 28 - rf.displayBox().y);
			rf.update();
			
			// Every other role is set back to black, so only the role of the class just moved
			// stays red.
			for(int i=0; i<existRoleFigure.size(); i++){
				RoleFigure r = (RoleFigure)existRoleFigure.get(i);
				if(rf!=r){
					r.roleNotBeingFixed();					
				}
			}
				
		}else{
			// A moved class without a role leaves no role highlighted.
			for(int i=0; i<existRoleFigure.size(); i++){
				RoleFigure r = (RoleFigure)existRoleFigure.get(i);
				r.roleNotBeingFixed();
			}
		}

	}

	@Override
	public void figureRemoved(FigureChangeEvent e) {
		
	}

	@Override
	public void figureRequestRemove(FigureChangeEvent e) {
		
	}

	@Override
	public void figureRequestUpdate(FigureChangeEvent e) {
		
	}

	/**
	 * The internal list itself is returned, so changes made by the caller affect the duplicate
	 * checks and role lookups above.
	 */
	public List<Figure> getExistClassFigure(){
		return existClassFigure;
	}
}
