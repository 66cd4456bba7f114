/*
 * Draws a bridge pattern instance as an abstraction figure and an implementor figure joined by an
 * aggregation connection, optionally labelled with the implementor reference. The constructor
 * stores the instance and calls doDraw from the base class. init resolves both class names in the
 * current project and places a TreeNode for each at fixed coordinates. draw builds the figures,
 * the connection and the label from those nodes, so init must run first.
 */
package draw.instanceDrawer;

import CH.ifa.draw.framework.Figure;

import draw.ClassFigure;
import draw.FigureCreationTool;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.TreeNode;

import framework.ClassContent;
import framework.GlobleState;
import framework.ProjectContent;

import instances.BridgeInstance;

public class BridgeInstanceDrawer extends InstanceDrawer {

	/**
	 * Never assigned here, so drawClassFigure receives null for both figures.
	 */
	private ModellerCluster cluster = null;
	private BridgeInstance instance;
	
	private ClassContent abstraction_c;
	private ClassContent implementor_c;
	
	private TreeNode abstraction_t;
	private TreeNode implementor_t;
	
	private ClassFigure abstraction_f;
	private ClassFigure implementor_f;
	
	
	public BridgeInstanceDrawer(BridgeInstance instance, FigureCreationTool newClassTool, MyConnectionTool inherTool,
			FigureCreationTool newRoleTool, FigureCreationTool newCommentTool, 
			MyConnectionTool commentConnectionTool, MyConnectionTool newAggregationConnectionTool, 
			MyConnectionTool newUniAssociationConnectionTool, MyTextTool newTextTool) {
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool, 
				newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		
		// init reads this field, so it has to be set before any call that reaches init.
		this.instance = instance;
		
		// draw the instance
		doDraw();
	}
	
	public void init() {
		ProjectContent curProj = GlobleState.getCurProject();
		
		abstraction_c = curProj.getClass(instance.getAbstraction());
		// A name the project lacks still gets a ClassContent, with an empty second argument, so
		// the figure shows just the name.
		if (abstraction_c == null) {
			abstraction_c = new ClassContent(instance.getAbstraction(), "");
		}
		
		implementor_c = curProj.getClass(instance.getImplementor());
		if (implementor_c == null) {
			implementor_c = new ClassContent(instance.getImplementor(), "");
		}
		
		// The following is just for organize the placement of classes; in this
		// way, we don't have to input the coordinates.
		abstraction_t = new TreeNode(abstraction_c);
		// The abstraction sits at (30, 30) and the implementor at (250, 30), side by side on one
		// row.
		abstraction_t.setX_cord(30);
		abstraction_t.setY_cord(30);
		
		implementor_t = new TreeNode(implementor_c);
		implementor_t.setX_cord(250);
		implementor_t.setY_cord(30);
	}
	
	public void draw() {
		// draw class figures
		abstraction_f = (ClassFigure) drawClassFigure(e, abstraction_t, cluster);
		// Both class figures must exist before the aggregation from abstraction to implementor is
		// drawn, and the returned connection figure then positions the label.
		implementor_f = (ClassFigure) drawClassFigure(e, implementor_t, cluster);
		
		// draw connections
		Figure ac = drawAggregationConnection(abstraction_f, implementor_f);
		
		// draw text
		if (instance.getImplementorReference() != null && !instance.getImplementorReference().isEmpty()) {
			// The label is skipped when the reference is null or empty. Otherwise it sits 15 to
			// the right of and 18 above the connection's display box corner; for example, a box at
			// (100, 60) puts the text at (115, 42).
			drawText(instance.getImplementorReference(), ac.displayBox().x + 15, ac.displayBox().y - 18);
		}
	}

}
