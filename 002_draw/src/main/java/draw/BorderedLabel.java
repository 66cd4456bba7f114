/*
 * Builds a rectangle-framed label whose text comes from a ModellerComment. initialize() seeds the
 * model with a one-line placeholder and adds a leading empty TextFigure, then one TextFigure per
 * model line. It takes the font and fill colour from GlobleState and uses a black frame.
 * setComment later writes new lines into the model and refreshes the first visible line.
 */
package draw;

import CH.ifa.draw.contrib.GraphicalCompositeFigure;
import CH.ifa.draw.figures.RectangleFigure;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.standard.BoxHandleKit;

import framework.GlobleState;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

/**
 * Bordered label which displays a comment.
 *
 */
public class BorderedLabel extends GraphicalCompositeFigure {

	private static final long serialVersionUID = 5361919389858302481L;
	private ModellerComment myComment;
	private Font myFont;
	private TextFigure [] lines;
	
	public BorderedLabel () {
		this(new RectangleFigure());
	}

	public BorderedLabel(Figure newPresentationFigure) {
		super(newPresentationFigure);
	}

	protected void initialize() {
		removeAll();
		
		myFont = GlobleState.getFont();
		
		setAttribute("FillColor",GlobleState.getFillColor());
		setAttribute("FrameColor", Color.BLACK);
		
		// create model
		setModellerComment(new ModellerComment(new String[] {"  "}));

		// The array is sized from the model, so the model must be set first; with the one-line
		// placeholder this gives a single entry.
		lines = new TextFigure[myComment.length()];
		add(new TextFigure());
		for (int i = 0; i < myComment.length(); i++) {
			lines[i] = new TextFigure();
			lines[i].setFont(myFont);
			lines[i].setText(getModellerComment().getLine(i));
			add(lines[i]);
			update();
		}
		
		super.initialize();
	}

	/**
	 * @see CH.ifa.draw.framework.Figure#handles()
	 */
	public Vector handles() {
		Vector handles = new Vector();
		// Box handles let the label be resized from its bounding box.
		BoxHandleKit.addHandles(this, handles);
		return handles;
	}

	/**
	 * Stores the comment.
	 */
	protected void setModellerComment(ModellerComment newComment) {
		myComment = newComment;
	}
	
	/**
	 * Answer the comment of the BorderedLabel.
	 * @return the comment
	 */
	public ModellerComment getModellerComment() {
		return myComment;
	}
	
	/**
	 * @see draw.BorderedLabel#initialize()
	 */
	public void setComment(String [] comment) { 
		// The comment needs at least one element and initialize() must have run, since lines[0] is
		// read; only the first displayed line changes.
		getModellerComment().setComment(comment);
		
		//Pad the first line with blanks for displaying nicely.
		lines[0].setText("       " + comment[0] + "       ");
	} 
}
