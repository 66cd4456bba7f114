/*
 * Composite figure that shows a design-pattern role name inside a frame figure, with a rotation
 * handle. reOrganize reorders its text children for a rotation code, and the fixed and not-fixed
 * methods switch the role text between red and black.
 */
package draw;

import CH.ifa.draw.contrib.GraphicalCompositeFigure;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;

import framework.GlobleState;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

public class RoleFigure extends GraphicalCompositeFigure {

	private static final long serialVersionUID = 7206737532355544286L;
	
	private ModellerRole myRole;
	
	private Font myFont;
	
	private TextFigure role;
	
	/**
	 * The static field carries a frame created in the no-argument constructor into its body; it is
	 * overwritten by every new instance.
	 */
	private static RoleFrameFigure myRoleFrameFigure;

	
	
	public RoleFigure(){
		// `this` cannot be used inside the `this(...)` call, so the frame is stashed in the static
		// field and wired to this figure only after construction.
		this(myRoleFrameFigure = new RoleFrameFigure());	
		//设置listener以在其他class的RoleFigure的移动事件传递到frame上
		myRoleFrameFigure.setListener(this);
	}
	
	public RoleFigure(Figure newPresentationFigure){
		super(newPresentationFigure);
	}
	
	protected void initialize(){
		removeAll();		
		myFont=GlobleState.getFont();
		setAttribute("FillColor", GlobleState.getFillColor());
		setAttribute("FrameColor",Color.BLACK);
		setModellerRole(new ModellerRole(0,"NULL Role"));
		// An empty text figure is added before the role text, so the role name is the second
		// child.
		add(new TextFigure());
		role = new TextFigure();
		role.setFont(myFont);
		// The text starts as the placeholder role's pattern name joined to its role name;
		// ClusterDrawer later replaces it with the real label.
		role.setText(getModellerRole().getDPName()+getModellerRole().getRoleName());

		update();
		add(role);
		
		super.initialize();
	}
	
	public Vector handles(){
		Vector h= super.handles();
		// The rotation handle acts on the presentation frame, not on the text children.
		h.addElement(new CopiedTriangleRotationHandle(getPresentationFigure()));
		return h;
	}
	
	protected void setModellerRole(ModellerRole newRole){
		myRole = newRole;
	}

	public ModellerRole getModellerRole(){
		return myRole;
	}
	
	public void reOrganize(int fRotation){
		
		removeAll();
		
		// Codes 0–1 put an empty text first and the role second, 4–5 reverse that order, and 2–3
		// and 6–7 surround the role with empty texts. Any other code leaves the figure with no
		// children.
		switch(fRotation){
		case 1:
		case 0:
			add(new TextFigure());
			add(role);
			break;
		case 2:
		case 3:
			add(new TextFigure());
			add(role);
			add(new TextFigure());
			break;
		case 4:
		case 5:
			add(role);
			add(new TextFigure());
			break;
		case 6:
		case 7:
			add(new TextFigure());
			add(role);
			add(new TextFigure());
			break;
		}
		update();
	}
	
	public void roleBeingFixed(){
		role.setAttribute("TextColor", Color.RED);
		// The text itself is unchanged; only its colour attribute differs.
		role.setText(role.getText());
		update();
	}
	
	public void roleNotBeingFixed(){
		role.setAttribute("TextColor", Color.BLACK);
		role.setText(role.getText());
		update();
	}
	
	@Override
	public void figureRequestRemove(FigureChangeEvent e){
		// The incoming event is ignored; a removal request for this whole role figure is sent to
		// its listener instead.
		listener().figureRequestRemove(new FigureChangeEvent(this, displayBox()));
	}
	
	public TextFigure getRoleNameFigure(){
		return role;
	}
	
}
