/*
 * Draws a Template Method pattern instance: one class figure for the abstract class, listing the
 * template method and every primitive method. A comment figure sketches the template method's body
 * and is connected to that method's entry. init resolves the abstract class through the current
 * project and must run before draw, which reads the node it builds.
 */
package draw.instanceDrawer;

import CH.ifa.draw.framework.Figure;

import draw.ClassFigure;
import draw.CommentFigure;
import draw.FigureCreationTool;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.TreeNode;

import framework.ClassContent;
import framework.GlobleState;
import framework.ProjectContent;

import instances.TemplateMethodInstance;

public class TemplateMethodInstanceDrawer extends InstanceDrawer{
	private ModellerCluster cluster;
	private TemplateMethodInstance instance;
	
	private ClassContent abstractionClass_c;
	private TreeNode abstractionClass_t;
	private ClassFigure abstractionClass_f;
	
	public TemplateMethodInstanceDrawer(TemplateMethodInstance instance,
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
		doDraw();
	}
	
	
	public void init(){
		ProjectContent curProj = GlobleState.getCurProject();
		abstractionClass_c = curProj.getClass(instance.getAbstractClass());
		// An abstract class name the project doesn't know still yields a figure, from a new
		// ClassContent with that name.
		if(abstractionClass_c == null)
			abstractionClass_c = new ClassContent(instance.getAbstractClass(),"");
		
		abstractionClass_t = new TreeNode(abstractionClass_c);
		abstractionClass_t.setX_cord(60); abstractionClass_t.setY_cord(60);
		
	}
	
	
	public void draw(){
		abstractionClass_f =(ClassFigure) drawClassFigure(e, abstractionClass_t, cluster);
		
		// Method entries are stored as the name plus "( )"; the lookup before the comment
		// connection builds the same string to find the template method's figure.
		abstractionClass_f.addMethod(instance.getTemplateMethod() + "( )");
		for (int i = 0; i < instance.getPrimitiveMethods().size(); i++)
			abstractionClass_f.addMethod(instance.getPrimitiveMethods().get(i) + "( )");
		
		//add comment figure
		int n = instance.getPrimitiveMethods().size();
		// The comment alternates ellipses with primitive method names over 2n+1 lines: for
		// primitives a and b it reads "  ...", a, "...", b, "..."; with no primitives it is the
		// single line "  ...".
		String[] comment = new String[2*n + 1];
		comment[0] = "  ...";
		for (int i = 0; i < n; i++){
			comment[2*i+1] = instance.getPrimitiveMethods().get(i);
			comment[2*i+2] = "...";
		}
		
		Figure comment_f = drawComment(comment, 260, 60);
		
		Figure templateMethod_f = abstractionClass_f.getClassMethod(instance.getTemplateMethod() + "( )");
		drawCommentConnection(e, templateMethod_f, comment_f);
		
	}


	/**
	 * Creates the comment by driving the comment tool the way a click would: activate it, press at
	 * (x, y), take the figure it created, fill in the lines, deactivate, then update the figure so
	 * it shows them.
	 */
	protected CommentFigure drawComment(String[] comment, int x, int y) {
		newCommentTool.activate();
		newCommentTool.mouseDown(e,x, y);
		CommentFigure figure = (CommentFigure)newCommentTool.getCreatedFigure();
		figure.setCommentForTemplateMethodPattern(comment);
		newCommentTool.deactivate();
		figure.update();
		return figure;
	}

}
