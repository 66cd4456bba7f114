/*
 * Draws a Proxy pattern instance: the subject at (250, 30), the proxy below it at (250, 120), the
 * first real subject at (30, 120) and a bordered "Client" label at (30, 30). The proxy and the
 * real subject each get an inheritance link to the subject, the proxy gets a one-way association
 * to the real subject, and the client gets one to the subject. init looks each name up in the
 * current project and, when no class is found, makes an empty ClassContent with that name so a box
 * is still drawn.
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

public class ProxyInstanceDrawer extends InstanceDrawer {
	
	private ModellerCluster cluster;
	
	private ProxyInstance instance;
	
	private ClassContent proxy_c;
	
	private ClassContent subject_c;
	
	private ClassContent realSubject_c;
	
	private TreeNode proxy_t;
	
	private TreeNode subject_t;
	
	private TreeNode realSubject_t;
	
	private ClassFigure proxy_f;
	
	private ClassFigure subject_f;
	
	private ClassFigure realSubject_f;
	
	private FigureCreationTool borderedLabelCreationTool;
	
	public ProxyInstanceDrawer(ProxyInstance instance, FigureCreationTool newClassTool, MyConnectionTool inherTool, 
			FigureCreationTool newRoleTool, FigureCreationTool newCommentTool, 
			MyConnectionTool commentConnectionTool, MyConnectionTool newAggregationConnectionTool, MyConnectionTool newUniAssociationConnectionTool,
			MyTextTool newTextTool, FigureCreationTool borderedLabelCreationTool) {
		super(instance, newClassTool, inherTool, newRoleTool, newCommentTool, commentConnectionTool, newAggregationConnectionTool, newUniAssociationConnectionTool,
				newTextTool);
		// Both fields must be set before doDraw, because init reads this.instance and draw uses
		// the label tool.
		this.instance = instance;
		this.borderedLabelCreationTool = borderedLabelCreationTool;
		doDraw();
	}
	
	public void init() {
		ProjectContent curProj = GlobleState.getCurProject();
		this.proxy_c = curProj.getClass(this.instance.getProxy());
		if(this.proxy_c == null) { this.proxy_c = new ClassContent(this.instance.getProxy(), ""); }
		this.subject_c = curProj.getClass(this.instance.getProxyIntf());
		if(this.subject_c == null) { this.subject_c = new ClassContent(this.instance.getProxyIntf(), ""); }
		// Only the first real subject is drawn; an empty list makes get(0) throw.
		this.realSubject_c = curProj.getClass(this.instance.getRealSubjects().get(0));
		if(this.realSubject_c == null) { this.realSubject_c = new ClassContent(this.instance.getRealSubjects().get(0), ""); }
		this.proxy_t = new TreeNode(this.proxy_c);
		this.proxy_t.setX_cord(250);
		this.proxy_t.setY_cord(120);
		this.subject_t = new TreeNode(this.subject_c);
		this.subject_t.setX_cord(250);
		this.subject_t.setY_cord(30);
		this.realSubject_t = new TreeNode(this.realSubject_c);
		this.realSubject_t.setX_cord(30);
		this.realSubject_t.setY_cord(120);
	}

	public void draw() {
		this.proxy_f = (ClassFigure)drawClassFigure(this.e, this.proxy_t, this.cluster);
		this.subject_f = (ClassFigure)drawClassFigure(this.e, this.subject_t, this.cluster);
		this.realSubject_f = (ClassFigure)drawClassFigure(this.e, this.realSubject_t, this.cluster);
		drawInheritanceConnection(this.e, this.proxy_f, this.subject_f);
		drawInheritanceConnection(this.e, this.realSubject_f, this.subject_f);
		drawUniAssociationConnection(this.proxy_f, this.realSubject_f);
		BorderedLabel client_f = drawClient(30, 30);
		drawUniAssociationConnection(client_f, subject_f);
	}
	
	/**
	 * Works like drawClassFigure but with the bordered-label tool, and gives the label the single
	 * line "Client". The label is not given a change listener.
	 */
	public BorderedLabel drawClient(int x, int y) {
		this.borderedLabelCreationTool.activate();
		this.borderedLabelCreationTool.mouseDown(this.e, x, y);
		BorderedLabel figure = (BorderedLabel)this.borderedLabelCreationTool.getCreatedFigure();
		figure.setComment(new String[] {"Client"});
		this.borderedLabelCreationTool.deactivate();
		figure.update();
		return figure;
	}

}
