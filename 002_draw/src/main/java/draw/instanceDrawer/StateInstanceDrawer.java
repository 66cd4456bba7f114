/*
 * Draws a State pattern instance: the context at (30, 30) and the state at (250, 30), joined by an
 * aggregation link labelled with the state reference. The context also gets the request as a
 * method. Concrete states found in the project each go into their own ClusterContent, and
 * ModellerCluster groups them into inheritance trees. Each tree is given positions and drawn, and
 * each tree root gets an inheritance link to the state. Concrete state names with no class in the
 * project are left out.
 */
package draw.instanceDrawer;

import CH.ifa.draw.framework.Figure;

import draw.ClassFigure;
import draw.ClassPositionGen;
import draw.FigureCreationTool;
import draw.InheritanceTree;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.TreeNode;

import framework.ClassContent;
import framework.ClusterContent;
import framework.GlobleState;
import framework.ProjectContent;

import instances.StateInstance;

import java.util.LinkedList;
import java.util.List;

public class StateInstanceDrawer extends InstanceDrawer {
	
	private ModellerCluster cluster;
	
	private StateInstance instance;
	
	private ClassContent context_c;
	
	private ClassContent state_c;
	
	private TreeNode context_t;
	
	private TreeNode state_t;
	
	private ClassFigure context_f;
	
	private ClassFigure state_f;
	
	private List<String> rootsOfConstates;

	public StateInstanceDrawer(StateInstance instance, FigureCreationTool newClassTool, MyConnectionTool inherTool, 
			FigureCreationTool newRoleTool, FigureCreationTool newCommentTool, MyConnectionTool commentConnectionTool,
			MyConnectionTool newAggregationConnectionTool, MyConnectionTool newUniAssociationConnectionTool, MyTextTool newTextTool) {
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool, newAggregationConnectionTool, 
				newUniAssociationConnectionTool, newTextTool);
		this.instance = instance;
		// Created before doDraw, because draw adds to this list.
		this.rootsOfConstates = new LinkedList<String>();
		doDraw();
	}

	public void init() {
		ProjectContent curProj = GlobleState.getCurProject();
		this.context_c = curProj.getClass(this.instance.getContext());
		// Like the state below, a missing context class becomes an empty ClassContent with the
		// given name, so it is still drawn.
		if(this.context_c == null) { this.context_c = new ClassContent(this.instance.getContext(), ""); }
		this.state_c = curProj.getClass(this.instance.getState());
		if(this.state_c == null) { this.state_c = new ClassContent(this.instance.getState(), ""); }
		this.context_t = new TreeNode(this.context_c);
		this.context_t.setX_cord(30);
		this.context_t.setY_cord(30);
		this.state_t = new TreeNode(this.state_c);
		this.state_t.setX_cord(250);
		this.state_t.setY_cord(30);
		List<ClassContent> constates = new LinkedList<ClassContent>();
		for(int i = 0; i < this.instance.getConStates().size(); i++) {
			ClassContent clazz = curProj.getClass(this.instance.getConStates().get(i));
			// Unlike the context and the state, a concrete state with no matching class is
			// dropped, not drawn empty.
			if(clazz != null) {
				constates.add(clazz);
			}
		}
		ClusterContent cls = new ClusterContent();
		for(int j = 0; j < constates.size(); j++) {
			cls.add(new ClusterContent(constates.get(j)));
		}
		this.cluster = new ModellerCluster(cls);
	}
	
	/**
	 * Writes coordinates into the cluster's tree nodes; drawClassFigure places each node at those
	 * stored coordinates.
	 */
	private void generatePositions() {
		ClassPositionGen gen = new ClassPositionGen(cluster);
		gen.generatePositions(50, 70, 250, 100, false);
	}

	public void draw() {
		this.context_f = (ClassFigure)drawClassFigure(this.e, this.context_t, this.cluster);
		this.state_f = (ClassFigure)drawClassFigure(this.e, this.state_t, this.cluster);
		
		// Must run before the trees are drawn, or their nodes keep coordinates from before this
		// step.
		this.generatePositions();
		for(int i = 0; i < cluster.getTrees().size(); i++) {
			InheritanceTree tree = cluster.getTreeAt(i);
			TreeNode root = tree.getRoot();
			// A null root adds no name; drawInheritanceTree also returns at once for null.
			if(root != null) {
				this.rootsOfConstates.add(root.getName());
			}
			this.drawInheritanceTree(this.e, root, this.cluster);
		}
		
		// Each recorded root is found by name among the drawn figures and linked to the state as
		// its subclass.
		for(int j = 0; j < this.rootsOfConstates.size(); j++) {
			Figure conStr = this.getClassFigure(this.rootsOfConstates.get(j));
			this.drawInheritanceConnection(this.e, conStr, this.state_f);
		}
		
		Figure ac = this.drawAggregationConnection(this.context_f, this.state_f);
		// The label goes 15 pixels right of and 18 above the link's box top-left. Example: a box
		// at (130, 40) puts the text at (145, 22).
		this.drawText(this.instance.getStateReference(), ac.displayBox().x + 15, ac.displayBox().y - 18);
		// The request name gets "( )" added, so "handle" becomes "handle( )".
		this.context_f.addMethod(this.instance.getRequest() + "( )");		
	}
	
}
