/*
 * Draws a VisitorInstance as a small fixed diagram. It shows the visitor and visitee class
 * figures, two bordered labels "Client" and "ObjectStructure", the associations and aggregation
 * between them, and a comment on the accept method. The constructor stores the instance and the
 * label tool and then calls doDraw. In doDraw, init resolves both classes from the current
 * project, using name-only placeholders when they are missing, and places their tree nodes. draw
 * then creates the figures, connects them, adds the accept and visit methods, and links a comment
 * showing the call back into the visitor.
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

/**
 * The class which handle the displaying of VisitorInstance.
 */
public class VisitorInstanceDrawer extends InstanceDrawer{

	/** The cluster passed on when drawing the class figures */
	private ModellerCluster cluster;
	/** The VisitorInstance object to draw */
	private VisitorInstance instance;
	
	/**
	 * Each role has a model class (_c) and a positioned node (_t), both filled by init, and a
	 * drawn figure (_f) filled by draw.
	 */
	private ClassContent visitor_c, visitee_c;
	private TreeNode     visitor_t, visitee_t;
	private ClassFigure  visitor_f, visitee_f;
	
	/** A figure creation tool which is used to create a BorderedLabel */
	private FigureCreationTool borderedLabelCreationTool;

	
	public VisitorInstanceDrawer(VisitorInstance instance,
							  FigureCreationTool newClassTool,
							  MyConnectionTool   inherTool,
							  FigureCreationTool newRoleTool,
							  FigureCreationTool newCommentTool,
							  MyConnectionTool   commentConnectionTool,
							  MyConnectionTool   newAggregationConnectionTool,
							  MyConnectionTool   newUniAssociationConnectionTool,
							  MyTextTool         newTextTool,
							  FigureCreationTool borderedLabelCreationTool){
		
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool, newTextTool);
		this.instance   = instance;
		this.borderedLabelCreationTool = borderedLabelCreationTool;

		// Drawing starts only after instance and borderedLabelCreationTool are assigned, since
		// init and drawLabel read them.
		doDraw();
	}

	
	/**
	 * Prepare the data and object before drawing
	 */
	@Override
	public void init(){
		
		ProjectContent curProj = GlobleState.getCurProject();
		
		this.visitor_c = curProj.getClass(instance.getVisitor());
		
		// A missing class yields a ClassContent holding only the name, so later getName calls
		// still return the instance's class name.
		if(this.visitor_c == null){
			this.visitor_c = new ClassContent(instance.getVisitor(),"");
		}
		
		this.visitee_c    = curProj.getClass(instance.getVisitee());
		
		if(this.visitee_c == null){
			
			this.visitee_c = new ClassContent(instance.getVisitee(),"");
		}
		
		
		// The visitor is placed at (250,20) above the visitee at (250,110). The Client label at
		// (30,30) and ObjectStructure at (30,120) sit to their left, level with them.
		this.visitor_t      =  new TreeNode(this.visitor_c);
		this.visitor_t.setX_cord(250);
		this.visitor_t.setY_cord(20);
		
		this.visitee_t    =  new TreeNode(this.visitee_c);
		this.visitee_t.setX_cord(250);
		this.visitee_t.setY_cord(110);
		
	}
	
	
	/**
	 * Draw the instance
	 */
	@Override
	public void draw(){
		
		this.visitor_f = (ClassFigure)this.drawClassFigure(e, this.visitor_t, this.cluster);
		this.visitee_f = (ClassFigure)this.drawClassFigure(e, this.visitee_t, this.cluster);
		
		//draw client
		BorderedLabel client_f = this.drawLabel("Client",30,30);
		
		BorderedLabel objStructure_f = this.drawLabel("ObjectStructure",30,120);
		
		// The Client points at both the visitor and the ObjectStructure, and the ObjectStructure
		// aggregates the visitee.
		this.drawUniAssociationConnection(client_f,this.visitor_f);
		this.drawUniAssociationConnection(client_f,objStructure_f);
		
		this.drawAggregationConnection(objStructure_f, this.visitee_f);
		
		// The accept entry takes the visitor's class name as its parameter and ends with three
		// spaces. The lookup further down must rebuild exactly this string.
		this.visitee_f.addMethod(this.instance.getAccept_method()+"(" + this.visitor_c.getName() +")   ");
		
		this.visitor_f.addMethod(this.instance.getVisit_method()+"(" + this.visitee_c.getName() +")");
		
		String[] comment = new String[1];
		// For visitor "V" and visit method "visit", the single comment line reads "V->visit(this)"
		// followed by four spaces.
		comment[0] = this.visitor_c.getName() + "->" + this.instance.getVisit_method() +"(this)" +"    " ;
		
		
		//Draw comment
		Figure comment_f = this.drawComment(comment,425,125);
		
		// The key repeats the addMethod string character for character, trailing spaces included,
		// so that the connection attaches to the accept entry.
		Figure acceptMethod_f = this.visitee_f.getClassMethod(this.instance.getAccept_method()+"(" + this.visitor_c.getName() +")   ");
		
		//Draw comment connection
		this.drawCommentConnection(e, acceptMethod_f, comment_f);
	}
	
	
	/**
	 * Creates a bordered label at (x, y) whose only comment line is the given text. The created
	 * figure is read before the tool is deactivated.
	 */
	public BorderedLabel drawLabel(String label, int x, int y){
		
		this.borderedLabelCreationTool.activate();
		
		this.borderedLabelCreationTool.mouseDown(e, x, y);
		
		BorderedLabel figure = (BorderedLabel)this.borderedLabelCreationTool.getCreatedFigure();
		
		/*
		 * Set text here
		 */
		figure.setComment(new String[]{label});
		
		this.borderedLabelCreationTool.deactivate();
		
		figure.update();
		
		return figure;
	}
	
	
	/**
	 * Same creation sequence as the template-method drawer, but the lines are formatted with the
	 * visitor-specific setter.
	 */
	protected CommentFigure drawComment(String[] comment, int x, int y){
				
		this.newCommentTool.activate();
		
		this.newCommentTool.mouseDown(e, x, y);
		
		CommentFigure figure = (CommentFigure)this.newCommentTool.getCreatedFigure();
		
		figure.setCommentForVisitorPattern(comment);
		
		this.newCommentTool.deactivate();
		
		figure.update();
		
		return figure;
	}
}
