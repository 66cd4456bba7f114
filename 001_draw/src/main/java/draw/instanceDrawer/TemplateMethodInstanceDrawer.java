/*
 * Draws a TemplateMethodInstance as one abstract class figure. The figure lists the template
 * method first and then each primitive method, each with "( )" appended. A comment figure
 * sketching the template method's body is attached to the template method's entry by a comment
 * connection. The constructor stores the instance and calls doDraw, so init resolves and positions
 * the class before draw builds the figures.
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

/**
 * The class which handle the displaying of TemplateMethodInstance.
 */
public class TemplateMethodInstanceDrawer extends InstanceDrawer{

	
	private ModellerCluster cluster;	
	private TemplateMethodInstance instance;
	
	private ClassContent abstractionClass_c;
	private TreeNode     abstractionClass_t;
	private ClassFigure  abstractionClass_f;
	

	
	public TemplateMethodInstanceDrawer(TemplateMethodInstance instance, 
			   FigureCreationTool newClassTool,
			   MyConnectionTool   inherTool,
			   FigureCreationTool newRoleTool,
			   FigureCreationTool newCommentTool,
			   MyConnectionTool   commentConnectionTool,
			   MyConnectionTool   newAggregationConnectionTool,
			   MyConnectionTool   newUniAssociationConnectionTool,
			   MyTextTool         newTextTool){
		
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		this.instance   = instance;
		
		doDraw();
	}

	
	/**
	 * Prepare the data and object before drawing
	 */
	@Override
	public void init(){
		ProjectContent curProj = GlobleState.getCurProject();
		
		// If the project has no class of that name, a placeholder ClassContent with just the name
		// is used so the figure can still be drawn.
		this.abstractionClass_c = curProj.getClass(instance.getAbstractClass());
		
		if(this.abstractionClass_c == null){
			this.abstractionClass_c = new ClassContent(instance.getAbstractClass(),"");
		}
		
		this.abstractionClass_t      =  new TreeNode(this.abstractionClass_c);
		
		this.abstractionClass_t.setX_cord(60);
		this.abstractionClass_t.setY_cord(60);		

	}
	
	
	/**
	 * Draw the instance
	 */
	@Override
	public void draw(){
		
		this.abstractionClass_f = (ClassFigure)this.drawClassFigure(e, this.abstractionClass_t, this.cluster);
		
		// The template method is added before the primitive methods, so it appears first in the
		// class figure.
		this.abstractionClass_f.addMethod(this.instance.getTemplateMethod()+"( )");
		
		for(int i = 0; i < this.instance.getPrimitiveMethods().size(); i ++){
			this.abstractionClass_f.addMethod(this.instance.getPrimitiveMethods().get(i)+"( )");
		}

		
		int n = instance.getPrimitiveMethods().size();
		// The comment has 2n+1 lines: filler, then each primitive name followed by filler. For
		// example, primitives "a" and "b" give ["  ...", "a", "...", "b", "..."].
		String[] comment = new String[2*n + 1];
		
		comment[0] = "  ...";
		
		for(int i = 0; i < n; i ++){
			comment[2*i + 1] = instance.getPrimitiveMethods().get(i);
			comment[2*i + 2] = "...";
		}
		
		
		//Draw comment
		Figure comment_f = this.drawComment(comment,260,60);
		
		// The lookup key must be built exactly like the string passed to addMethod above, "( )"
		// suffix included, to find the same method entry.
		Figure templateMethod_f = this.abstractionClass_f.getClassMethod(instance.getTemplateMethod()+"( )");
		
		//Draw comment connection
		this.drawCommentConnection(e, templateMethod_f, comment_f);
	}
	
	
	
	/**
	 * Creates the comment figure at (x, y) with the comment tool and formats its lines through the
	 * template-method specific setter before deactivating the tool.
	 */
	protected CommentFigure drawComment(String[] comment, int x, int y){
				
		this.newCommentTool.activate();
		
		this.newCommentTool.mouseDown(e, x, y);
		
		CommentFigure figure = (CommentFigure)this.newCommentTool.getCreatedFigure();
		
		figure.setCommentForTemplateMethodPattern(comment);
		
		this.newCommentTool.deactivate();
		
		figure.update();
		
		return figure;
	}
}
