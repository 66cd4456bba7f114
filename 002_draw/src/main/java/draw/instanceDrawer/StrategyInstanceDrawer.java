/*
 * Lays out a Strategy pattern instance as a class diagram: a context class, a strategy class, and
 * the inheritance trees of those concrete strategies that exist in the current project. init
 * resolves each named class through GlobleState's current project and builds the tree nodes and
 * the cluster. draw reads those fields, so it needs init to have run first. draw places the
 * cluster trees, links each tree root to the strategy figure by inheritance, and joins context to
 * strategy with an aggregation labelled with the reference object name.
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

import instances.StrategyInstance;

import java.util.LinkedList;
import java.util.List;

public class StrategyInstanceDrawer extends InstanceDrawer{
	private ModellerCluster cluster;
	private StrategyInstance instance;
	
	private ClassContent context_c,strategy_c;
	private TreeNode context_t,strategy_t;
	private ClassFigure context_f,strategy_f;
	private List<String> rootsOfConstratrgies; 
	
	public StrategyInstanceDrawer(StrategyInstance instance,
			FigureCreationTool newClassTool,
			MyConnectionTool inherTool,
			FigureCreationTool newRoleTool,
			FigureCreationTool newCommentTool,
			MyConnectionTool commentConnectionTool,
			MyConnectionTool newAggregationConnectionTool,
			MyConnectionTool newUniAssociationConnectionTool,
			MyTextTool newTextTool){
		
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool,
				newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		
		this.instance = instance;
		// Created before doDraw so the list exists when draw appends the root names of the
		// concrete-strategy trees.
		rootsOfConstratrgies = new LinkedList<String>();
		doDraw();
	}
	
	
	public void init(){
		ProjectContent curProj = GlobleState.getCurProject();
		context_c = curProj.getClass(instance.getContext());
		// A context name the project doesn't know still gets drawn, from a new ClassContent built
		// with that name and an empty second argument.
		if (context_c == null)
			context_c = new ClassContent(instance.getContext(),"");
		
		strategy_c = curProj.getClass(instance.getStrategy());
		if(strategy_c == null)
			strategy_c = new ClassContent(instance.getStrategy(),"");
		
		context_t = new TreeNode(context_c);
		context_t.setX_cord(30); context_t.setY_cord(30);
		strategy_t = new TreeNode(strategy_c);
		strategy_t.setX_cord(250); strategy_t.setY_cord(30);
		
		List<ClassContent> constrategies = new LinkedList<ClassContent>();
		// Names not found in the project are dropped: with three names of which one is unknown,
		// only two classes go into the cluster.
		for (int i = 0; i < instance.getConStrategies().size(); i ++){
			ClassContent clazz = curProj.getClass(instance.getConStrategies().get(i));
			if (clazz != null)
				constrategies.add(clazz);
		}
		
		// Each concrete strategy becomes its own child ClusterContent under one parent, and the
		// ModellerCluster built from that parent supplies the trees that draw iterates.
		ClusterContent cls = new ClusterContent();
		for (int j = 0; j < constrategies.size(); j++)
			cls.add(new ClusterContent(constrategies.get(j)));
		
		cluster = new ModellerCluster(cls);
	}
	
	
	private void generatePositions(){
		ClassPositionGen gen = new ClassPositionGen(cluster);
		gen.generatePositions(50, 70, 250, 100, false);
	}
	
	
	
	
	public void draw(){
		
		context_f =(ClassFigure) drawClassFigure(e, context_t, cluster);
		strategy_f = (ClassFigure) drawClassFigure(e, strategy_t, cluster);
		// Positions are generated after the context and strategy figures exist but before any tree
		// is drawn, so the trees use the generated coordinates.
		generatePositions();
		for (int i = 0; i < cluster.getTrees().size(); i++) {
			InheritanceTree tree = cluster.getTreeAt(i);
			TreeNode root = tree.getRoot();
			if(root!=null){
				rootsOfConstratrgies.add(root.getName());
			}
			drawInheritanceTree(e, root, cluster);
		}
		
		
		// Each recorded root is looked up by name among the drawn figures and connected to the
		// strategy figure, so only tree roots, not their subclasses, point at the strategy.
		for (int j = 0; j < rootsOfConstratrgies.size(); j++) {
			Figure conStr = getClassFigure(rootsOfConstratrgies.get(j));
			drawInheritanceConnection(e, conStr, strategy_f);
		}
		
		Figure ac = drawAggregationConnection(context_f,strategy_f);
		// The reference object name goes 15 units right of and 18 above the top-left corner of the
		// aggregation's display box; for a box at (100,40) the text lands at (115,22).
		drawText(instance.getReferenceObject(),ac.displayBox().x + 15,ac.displayBox().y - 18);
	}

	

	

}
