/*
 * Draws a dotted connector from a text figure to a comment figure, with a small white oval at its
 * start. The constructor removes the arrow decorations, canConnect allows only a text start and a
 * comment end, and drawLine moves the start point to the start figure's box and makes the line
 * horizontal or vertical.
 */
package draw;

import CH.ifa.draw.figures.LineConnection;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.Figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Connection between a TextFigure and a CommentFigure.
 *
 */
public class CommentConnection extends LineConnection {
	static final long serialVersionUID = 3140686678671889499L;

	public CommentConnection() {
		setStartDecoration(null);
		setEndDecoration(null);
	}

	protected void handleConnect(Figure start, Figure end) {
		super.handleConnect(start, end);	
	}

	protected void handleDisconnect(Figure start, Figure end) {
		super.handleDisconnect(start, end);
	}
	
	public boolean canConnect(Figure start, Figure end) {
		// Only valid when connected from a text to a comment
		if (start instanceof TextFigure && end instanceof CommentFigure) {
	    	return true;
	    } else {
	    	return false;
	    }	      
	}
	
	
	protected void drawLine(Graphics g, int x1, int y1, int x2, int y2) {

		Rectangle r = startFigure().displayBox();

		// Start near the right side of the start figure, vertically centered
		x1 = r.x + r.width - 12;
		y1 = r.y + r.height/2;

		int xDistance = x2 - x1;
		int yDistance = y2 - y1;
		// This equals atan2(yDistance, xDistance), the angle from the x axis; for example a 100 by
		// 20 offset gives about 0.2 radians, below PI/4, so the line becomes horizontal.
		double direction = Math.PI / 2 - Math.atan2(xDistance, yDistance);	

		if (direction < Math.PI / 4) 
			y2 = y1;
		else
			x2 = x1;

		// Start drawing
		direction = Math.PI / 2 - Math.atan2(x2 - x1, y2 - y1);
		int dashLength = 5;
		double xAngle = Math.cos(direction);
		double yAngle = Math.sin(direction);
		int lineLength = (int)Math.sqrt((x2 - x1) * (x2 - x1) +
				(y2 - y1) * (y2 - y1));
		// Dashes are 5 pixels long with 5-pixel gaps, and no dash runs past the end; a 100-pixel
		// line gets ten dashes, starting at 0, 10 and so on up to 90.
		for (int i = 0; i + dashLength < lineLength; i += dashLength + 5) {
			int p1x = x1 + (int)(i * xAngle);
			int p1y = y1 + (int)(i * yAngle);
			int p2x = x1 + (int)((i + dashLength) * xAngle);
			int p2y = y1 + (int)((i + dashLength) * yAngle);
			g.drawLine(p1x, p1y, p2x, p2y);
		}

		// Draw oval decoration at start of connection
		OvalDecoration oval = new OvalDecoration();
		oval.setFillColor(Color.WHITE);
		oval.setBorderColor(Color.black);
		int DECORATION_LENGTH = 6;
		// The 6 by 6 oval is centred on the start point.
		oval.draw(g, x1-DECORATION_LENGTH/2, y1-DECORATION_LENGTH/2, DECORATION_LENGTH, DECORATION_LENGTH);
	}

}
