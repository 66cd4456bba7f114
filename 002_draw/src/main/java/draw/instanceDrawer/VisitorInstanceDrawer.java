/*
 * Draws a Visitor pattern instance: visitor and visitee class figures on the right, Client and
 * ObjectStructure bordered labels on the left, and the links between them. init resolves both
 * classes through the current project and places their nodes; draw reads those fields, so it needs
 * init first. draw adds an accept method to the visitee and a visit method to the visitor, each
 * taking the other class's name. It then attaches a comment showing accept calling back into the
 * visitor.
 */
package draw.instanceDrawer;

import CH.ifa.draw.framework.Figure;

import draw.BorderedLabel;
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

import instances.VisitorInstance;

public class VisitorInstanceDrawer extends InstanceDrawer{
	private ModellerCluster cluster;
	private VisitorInstance instance;
	
	private ClassContent visitor_c,visitee_c;
	private TreeNode visitor_t,visitee_t;
	private ClassFigure visitor_f,visitee_f;
	
	/**
	 * Used only by drawLabel to create the Client and ObjectStructure labels.
	 */
	private FigureCreationTool borderedLabelCreationTool;
	
	public VisitorInstanceDrawer(VisitorInstance instance,
			FigureCreationTool newClassTool,
			MyConnectionTool inherTool,
			FigureCreationTool newRoleTool,
			FigureCreationTool newCommentTool,
			MyConnectionTool commentConnectionTool,
			MyConnectionTool newAggregationConnectionTool,
			MyConnectionTool newUniAssociationConnectionTool,
			MyTextTool newTextTool,
			FigureCreationTool borderedLabelCreationTool){
		
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool,
				newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);	
		this.instance = instance;
		this.borderedLabelCreationTool = borderedLabelCreationTool;
		doDraw();
	}
	
	
	public void init(){
		ProjectContent curProj = GlobleState.getCurProject();
		visitor_c = curProj.getClass(instance.getVisitor());
		if(visitor_c == null)
			visitor_c = new ClassContent(instance.getVisitor(),"");
		visitee_c = curProj.getClass(instance.getVisitee());
		if(visitee_c == null)
			visitee_c = new ClassContent(instance.getVisitee(),"");
		
		visitor_t = new TreeNode(visitor_c);
		// Both nodes share x 250, with the visitee 90 below the visitor, close to the
		// ObjectStructure label at y 120 that aggregates it.
		visitor_t.setX_cord(250); visitor_t.setY_cord(20);
		visitee_t = new TreeNode(visitee_c);
		visitee_t.setX_cord(250); visitee_t.setY_cord(110);
		
		
	}
	
	
	public void draw(){
		visitor_f =(ClassFigure) drawClassFigure(e, visitor_t, cluster);
		visitee_f = (ClassFigure) drawClassFigure(e, visitee_t, cluster);
		BorderedLabel client_f = drawLabel("Client", 30, 30);
		BorderedLabel objStructure_f = drawLabel("ObjectStructure", 30, 120);
		// Client points at both the visitor and the object structure, and the object structure
		// aggregates the visitee.
		drawUniAssociationConnection(client_f, visitor_f);
		drawUniAssociationConnection(client_f, objStructure_f);
		drawAggregationConnection(objStructure_f, visitee_f);
		
		// The accept entry ends in three spaces; the lookup before the comment connection builds
		// the identical string, spaces included, to find this entry.
		visitee_f.addMethod(instance.getAccept_method()+"("+visitor_c.getName()+")   ");
		visitor_f.addMethod(instance.getVisit_method()+"("+visitee_c.getName()+")");
		String[] comment = new String[1];
		// For a visitor named Printer and a visit method named visit, the line reads
		// "Printer->visit(this)" followed by four spaces.
		comment[0] = visitor_c.getName() + "->" + instance.getVisit_method() + "(this)" + "    ";
		
		Figure comment_f = drawComment(comment, 425, 125);
		
		Figure acceptMethod_f = visitee_f.getClassMethod(instance.getAccept_method()+"("+visitor_c.getName()+")   ");
		drawCommentConnection(e, acceptMethod_f, comment_f);
		
	}


	/**
	 * Same click sequence as drawComment, but on the bordered-label tool, with the label text as
	 * the figure's only line.
	 */
	public BorderedLabel drawLabel(String label, int x, int y){		
		borderedLabelCreationTool.activate();
		borderedLabelCreationTool.mouseDown(e,x, y);
		BorderedLabel figure = (BorderedLabel)borderedLabelCreationTool.getCreatedFigure();
		figure.setComment(new String[]{label});
		borderedLabelCreationTool.deactivate();
		figure.update();
		return figure;
	}


	/**
	 * Unlike the template method drawer, this sets the lines through the comment figure's
	 * visitor-specific setter.
	 */
	protected CommentFigure drawComment(String[] comment, int x, int y) {
		newCommentTool.activate();
		newCommentTool.mouseDown(e,x, y);
		CommentFigure figure = (CommentFigure)newCommentTool.getCreatedFigure();
		figure.setCommentForVisitorPattern(comment);
		newCommentTool.deactivate();
		figure.update();
		return figure;
	}
	

}
