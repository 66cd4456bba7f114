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
	 * Static and shared by every instance. Each no-argument construction overwrites it with the
	 * newest frame.
	 */
	private static RoleFrameFigure myRoleFrameFigure;
	
	public RoleFigure() {
		// The assignment sits inside this(...) so the frame can be kept before the constructor
		// chain finishes. The listener is then set on that frame.
		this(myRoleFrameFigure = new RoleFrameFigure());
		myRoleFrameFigure.setListener(this);
	}
	
	public RoleFigure(Figure newPresentationFigure) {
		super(newPresentationFigure);
	}
	
    /**
     * Sets up the colors, the default role and the contained text figures.
     */
    protected void initialize() {
    	// Clears old children first, so running initialize again doesn't stack duplicate text
    	// figures.
    	removeAll();
    	
    	this.myFont = GlobleState.getFont();
    	
    	setAttribute("FillColor", GlobleState.getFillColor()); // allow for changing fill color
    	setAttribute("FrameColor", Color.BLACK);
    	
    	// Placeholder role, so getModellerRole never returns null after initialize.
    	setModellerRole(new ModellerRole(0, "NULL Role")); // never null 
    	
    	// DP name
    	add(new TextFigure());  	
    	
    	// role name
    	role = new TextFigure();
    	role.setFont(myFont);
    	role.setText(getModellerRole().getDPName() + getModellerRole().getRoleName());
    	update();
    	
    	add(role);
    	

    	super.initialize();
    }
    
    /**
     * adds a rotation handle for this figure's own frame
     */
    public Vector handles() {
    	Vector h = super.handles();
    	// Rotates the presentation frame, not the contained text figures.
    	h.addElement(new CopiedTriangleRotationHandle(getPresentationFigure()));
		return h;
	}
    
    /**
     * set the associated role model
     */
    protected void setModellerRole(ModellerRole newRole) {   
    	myRole = newRole;
    }
    
    /**
     * get the associated role model
     */
    public ModellerRole getModellerRole() {
    	return myRole;
    }
    
    /**
     * Rotations come in pairs with the same layout. For 2/3 and 6/7, role sits between two blanks.
     * For 4/5, role comes first. Any other value leaves no children.
     */
    public void reOrganize(int fRotation) {
    	removeAll();
    	
    	switch (fRotation) {
    	   case 0: 
    	   case 1:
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
    
    public void roleBeingFixed() {
    	role.setAttribute("TextColor", Color.RED);
    	// Setting the same text again makes the figure report a change, so the new color is
    	// redrawn.
    	role.setText(role.getText());
    	update();
    }
    
    public void roleNotBeingFixed() {
    	role.setAttribute("TextColor", Color.BLACK);
    	role.setText(role.getText());
    	update();
    }
    
    /**
     * Forwards a remove request for this whole figure to the listener.
     * @see CH.ifa.draw.framework.FigureListener
     */
    public void figureRequestRemove(FigureChangeEvent e) {
        // mimick normal propagation sequence as start point is not the 
        // presentationFigure but a subordinate figure
    	listener().figureRequestRemove(new FigureChangeEvent(this, displayBox()));
	}
    
    public TextFigure getRoleNameFigure() {
    	return role;
	}
}
