/*
 * Composes a comment figure, framed by a CommentFrameFigure by default, whose lines come from a
 * ModellerComment. initialize() installs a one-line placeholder model and adds a leading empty
 * TextFigure plus one TextFigure per model line. It then applies the fill colour from GlobleState
 * and a black frame. Each of the two setComment methods stores a new comment in the model and
 * changes the displayed text, and each expects a particular array layout.
 */
package draw;

import CH.ifa.draw.contrib.GraphicalCompositeFigure;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.standard.BoxHandleKit;

import framework.GlobleState;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

/**
 * Comment figure
*/	
public class CommentFigure extends GraphicalCompositeFigure {
	private static final long serialVersionUID = -896407684132248285L;
	private ModellerComment myComment;
	private Font myFont;
	private TextFigure [] lines;
	
	/**
     * Default constructor: use a CommentFrameFigure  
     */
	
	public CommentFigure () {
		this(new CommentFrameFigure());
	}
	
	/**
	 * Constructor: set external figure  
	 */
	public CommentFigure(Figure newPresentationFigure) {
		super(newPresentationFigure);
	}
	
	protected void initialize() {
		removeAll();
		
		myFont = GlobleState.getFont();
		
		/* initialize model */
		setModellerComment(new ModellerComment(new String [] {"  ..."}));
		
		// Sized from the model, so setModellerComment must come first; the placeholder gives one
		// entry.
		lines = new TextFigure[myComment.length()];
		add(new TextFigure());
		for (int i = 0; i < myComment.length(); i++) {
			lines[i] = new TextFigure();
			lines[i].setFont(myFont);
			lines[i].setText(getModellerComment().getLine(i));
			add(lines[i]);
			update();
		}
		setAttribute("FillColor",GlobleState.getFillColor());
		setAttribute("FrameColor", Color.BLACK);
		
		super.initialize();
	}


	/**
	 * @see CH.ifa.draw.framework.Figure#handles()
	 */
	public Vector handles() {
		Vector handles = new Vector();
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
	 * Answer the comment of the CommentFigure.
	 * @return the comment
	 */
	public ModellerComment getModellerComment() {
		return myComment;
	}
	
	public void setCommentForTemplateMethodPattern(String [] comment) { 
		// Reads comment[1] and comment[2], so the array needs at least three elements; each call
		// appends two more children rather than replacing earlier ones.
		getModellerComment().setComment(comment);
		//Comment for template method pattern.
		
		//Create the text figure and add it to the CommentFigure.
		TextFigure commentContent = new TextFigure() {
			// Overriding setText re-lays out the whole composite whenever this text changes.
			public void setText(String newString) {
				super.setText(newString);
				CommentFigure.this.update();
			}
		};
		commentContent.setText("  " + comment[1] + "( );      ");

		
		add(commentContent);
		TextFigure commentDot = new TextFigure() {
			public void setText(String newString) {
				super.setText(newString);
				CommentFigure.this.update();
			}
		};
		commentDot.setText("  " + comment[2]);
		add(commentDot);
		
		update();
	} 
	
	public void setCommentForVisitorPattern(String [] comment) {
		getModellerComment().setComment(comment);
		// Only the first displayed line changes; comment[0] must exist and initialize() must
		// already have created lines.
		lines[0].setText("  " + comment[0] + "  ");
		
	}

}
