/*
 * Draws an adapter pattern instance as two class figures, an adapter and an adaptee, joined by one
 * connection. The constructor stores the instance and then calls doDraw from the base class. init
 * looks up both class names in the current project and builds a positioned TreeNode for each. draw
 * turns those nodes into figures and picks the connection kind. draw reads the fields that init
 * sets, so init must run first.
 */
package draw.instanceDrawer;

import draw.ClassFigure;
import draw.FigureCreationTool;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.TreeNode;

import framework.ClassContent;
import framework.GlobleState;
import framework.ProjectContent;

import instances.AdapterInstance;

public class AdapterInstanceDrawer extends InstanceDrawer {

	/**
	 * Never assigned here, so drawClassFigure receives null for both figures.
	 */
	private ModellerCluster cluster = null;
	private AdapterInstance instance;
	
	private ClassContent adapter_c;
	private ClassContent adaptee_c;
	
	private TreeNode adapter_t;
	private TreeNode adaptee_t;
	
	private ClassFigure adapter_f;
	private ClassFigure adaptee_f;
	
	public AdapterInstanceDrawer(AdapterInstance instance, FigureCreationTool newClassTool, MyConnectionTool inherTool,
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
		
		adapter_c = curProj.getClass(instance.getAdapter());
		// A name the project does not know still gets a ClassContent, with an empty second
		// argument, so drawing goes on using just the name.
		if (adapter_c == null) {
			adapter_c = new ClassContent(instance.getAdapter(), "");
		}
		
		adaptee_c = curProj.getClass(instance.getAdaptee());
		if (adaptee_c == null) {
			adaptee_c = new ClassContent(instance.getAdaptee(), "");
		}
		
		// The following is just for organize the placement of classes; in this
		// way, we don't have to input the coordinates.
		adapter_t = new TreeNode(adapter_c);
		// The adapter sits at (30, 30) and the adaptee at (250, 30), on the same row and 220 units
		// apart.
		adapter_t.setX_cord(30);
		adapter_t.setY_cord(30);
		
		adaptee_t = new TreeNode(adaptee_c);
		adaptee_t.setX_cord(250);
		adaptee_t.setY_cord(30);
		
		
	}
	
	public void draw() {
		// draw class figures
		adapter_f = (ClassFigure) drawClassFigure(e, adapter_t, cluster);
		// Both figures are created before any connection, because the connection calls take them
		// as endpoints.
		adaptee_f = (ClassFigure) drawClassFigure(e, adaptee_t, cluster);
		
		/* draw connections */
		if (adapter_c.hasParent(adaptee_c.getName())) {
			// If the adapter's ClassContent lists the adaptee as a parent, an inheritance link is
			// drawn; otherwise a one-way association runs from the adapter to the adaptee.
			drawInheritanceConnection(e, adapter_f, adaptee_f);
		} else {
			drawUniAssociationConnection(adapter_f, adaptee_f);
		}

		
	}

}
