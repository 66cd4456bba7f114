package draw;

import CH.ifa.draw.contrib.GraphicalCompositeFigure;
import CH.ifa.draw.figures.RectangleFigure;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.Figure;

import framework.GlobleState;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Class figure: a UML class box with the class name on top and a compartment
 * of methods below it.
 */
public class ClassFigure extends GraphicalCompositeFigure {
	private static final long serialVersionUID = 6098176631854387694L;
	private ModellerClass myClass;
	private TextFigure classNameFigure;
	private RoleFigure roleFigure;
	
	/**
	 * Default constructor: use a RectangleFigure
	 */
	public ClassFigure() {
		super(new RectangleFigure());
	}
	
	protected void initialize() {
		removeAll();
		
		setAttribute("FillColor", GlobleState.getFillColor());
		setAttribute("FrameColor", Color.BLACK);
		
		// class name
		classNameFigure = new TextFigure();
		classNameFigure.setFont(GlobleState.getClassNameFont());
		add(classNameFigure);
		update();
		
		super.initialize();
	}
	
	/**
	 * Adds a row to the compartment of methods.
	 */
	public void addMethod(String method) {
		TextFigure text = new TextFigure();
		text.setFont(GlobleState.getFont());
		text.setText(method);
		MyTextFigure methodFigure = new MyTextFigure(text);
		methodFigure.update();
		add(methodFigure);
		update();
	}
	
	/**
	 * Answer the row of the specified method, or null.
	 */
	public Figure getClassMethod(String method) {
		for (int i = 1; i < figures().size(); i++) {
			MyTextFigure f = (MyTextFigure)figures().get(i);
			if (f.getText().equals(method))
				return f;
		}
		return null;
	}
	
	/**
	 * Draws the box and the line between the name and the methods.
	 */
	public void draw(Graphics g) {
		super.draw(g);
		if (figures().size() > 1) {
			Rectangle r = displayBox();
			Rectangle name = classNameFigure.displayBox();
			g.setColor(Color.BLACK);
			g.drawLine(r.x, name.y + name.height + 1, r.x + r.width - 1, name.y + name.height + 1);
		}
	}
	
	public TextFigure getClassNameFigure() {
		return classNameFigure;
	}
	
	public void setModellerClass(ModellerClass newClass) {
		myClass = newClass;
	}
	
	public void setRoleFigure(RoleFigure roleFigure) {
		this.roleFigure = roleFigure;
	}
	
	public RoleFigure getRoleFigure() {
		return roleFigure;
	}
}
