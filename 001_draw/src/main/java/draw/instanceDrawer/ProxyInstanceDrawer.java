/*
 * Builds a fixed Proxy-pattern diagram from a ProxyInstance while the drawer is being constructed.
 * The constructor stores the instance and the label tool and then calls doDraw, which runs init
 * and then draw. init looks up the proxy, its interface and the first real subject by name in the
 * current project, makes placeholder class contents for any that are missing, and gives each a
 * tree node at a fixed position. draw turns those nodes into class figures, links them with
 * inheritance and association connections, and adds a "Client" label that points at the subject.
 */
package draw.instanceDrawer;

import draw.BorderedLabel;
import draw.ClassFigure;
import draw.FigureCreationTool;
import draw.ModellerCluster;
import draw.MyConnectionTool;
import draw.MyTextTool;
import draw.TreeNode;

import framework.ClassContent;
import framework.GlobleState;
import framework.ProjectContent;

import instances.ProxyInstance;

/**
 * The class which handle the displaying of ProxyInstance.
 */
public class ProxyInstanceDrawer extends InstanceDrawer{

	/** The cluster passed on when drawing the class figures */
	private ModellerCluster cluster;
	/** The ProxyInstance object to draw */
	private ProxyInstance instance;
	
	/**
	 * Each role keeps a triple: the model class (_c) and its positioned tree node (_t) are filled
	 * by init, and the drawn figure (_f) is filled by draw, so draw depends on init having run
	 * first.
	 */
	private ClassContent proxy_c, subject_c, realSubject_c;
	private TreeNode     proxy_t, subject_t, realSubject_t;
	private ClassFigure  proxy_f, subject_f, realSubject_f;
	
	/** A figure creation tool which is used to create a BorderedLabel */
	private FigureCreationTool borderedLabelCreationTool;

	
	public ProxyInstanceDrawer(ProxyInstance instance,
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

		// doDraw comes last because init reads instance and draw uses borderedLabelCreationTool,
		// so both must already be assigned.
		doDraw();
	}

	
	/**
	 * Prepare the data and object before drawing
	 */
	@Override
	public void init(){
		
		ProjectContent curProj = GlobleState.getCurProject();
		
		this.proxy_c = curProj.getClass(instance.getProxy());
		
		// A null result means the project has no class of that name, so a ClassContent carrying
		// only the name stands in and the figure still shows it.
		if(this.proxy_c == null){
			this.proxy_c = new ClassContent(instance.getProxy(),"");
		}
		
		this.subject_c    = curProj.getClass(instance.getProxyIntf());
		
		if(this.subject_c == null){
			
			this.subject_c = new ClassContent(instance.getProxyIntf(),"");
		}
		
		// Only entry 0 of the real subjects is drawn, and the list must not be empty, or get(0)
		// throws IndexOutOfBoundsException.
		this.realSubject_c = curProj.getClass(instance.getRealSubjects().get(0));
		
		if(this.realSubject_c == null){
			
			this.realSubject_c = new ClassContent(instance.getRealSubjects().get(0),"");
		}
		
		
		// Layout: the subject sits at (250,30) on top, the proxy at (250,120) below it, and the
		// real subject at (30,120) to the left; the client label goes at (30,30) beside the
		// subject.
		this.proxy_t      =  new TreeNode(this.proxy_c);
		this.proxy_t.setX_cord(250);
		this.proxy_t.setY_cord(120);
		
		this.subject_t    =  new TreeNode(this.subject_c);
		this.subject_t.setX_cord(250);
		this.subject_t.setY_cord(30);
		
		this.realSubject_t = new TreeNode(this.realSubject_c);
		this.realSubject_t.setX_cord(30);
		this.realSubject_t.setY_cord(120);
		
	}
	
	
	/**
	 * Draw the instance
	 */
	@Override
	public void draw(){
		
		this.proxy_f = (ClassFigure)this.drawClassFigure(e, this.proxy_t, this.cluster);
		this.subject_f    = (ClassFigure)this.drawClassFigure(e, this.subject_t, this.cluster);
		this.realSubject_f = (ClassFigure)this.drawClassFigure(e, this.realSubject_t, this.cluster);
		

		
		// The proxy is the start and the subject the end, which matches the child-to-parent order
		// that drawInheritanceTree uses.
		this.drawInheritanceConnection(e,this.proxy_f,this.subject_f);		
		this.drawInheritanceConnection(e,this.realSubject_f,this.subject_f);
		this.drawUniAssociationConnection(this.proxy_f,this.realSubject_f);
		
		//draw client
		BorderedLabel client_f = this.drawClient(30,30);
		
		this.drawUniAssociationConnection(client_f,subject_f);
	}
	
	
	/**
	 * Same activate, mouseDown, read created figure, deactivate sequence as the base drawing
	 * methods. The cast assumes the tool creates a BorderedLabel.
	 */
	public BorderedLabel drawClient(int x, int y){
		
		this.borderedLabelCreationTool.activate();
		
		this.borderedLabelCreationTool.mouseDown(e, x, y);
		
		BorderedLabel figure = (BorderedLabel)this.borderedLabelCreationTool.getCreatedFigure();
		
		/*
		 * Set text here
		 */
		figure.setComment(new String[]{"Client"});
		
		this.borderedLabelCreationTool.deactivate();
		
		figure.update();
		
		return figure;
	}
	
	
}
