/*
 * Draws a dashed, undecorated connection from a text figure to a comment figure, starting at a
 * small circle near the text's right edge. The segment is snapped to a horizontal or vertical run
 * before it is dashed.
 */
package draw;

import CH.ifa.draw.figures.LineConnection;
import CH.ifa.draw.figures.TextFigure;
import CH.ifa.draw.framework.Figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class CommentConnection extends LineConnection {
	
	static final long serialVersionUID = 3140686678671889499L;
	
	public CommentConnection(){
		setStartDecoration(null);
		setEndDecoration(null);
	}
	
	protected void handleConnect(Figure start, Figure end){
		super.handleConnect(start, end);
	}
	
	protected void handleDisconnect(Figure start, Figure end){
		super.handleDisconnect(start, end);
	}
	
	/**
	 * Only a TextFigure start and a CommentFigure end are accepted, in that order; the reverse
	 * pair is rejected.
	 */
	public boolean canConnect(Figure start, Figure end){
		if(start instanceof TextFigure && end instanceof CommentFigure){
			return true;
		}else return false;
 	}

	
	
	protected void drawLine(Graphics g, int x1, int y1, int x2, int y2){
		//取得文字框的右边中点
		Rectangle r = startFigure().displayBox();
		// The passed-in start point is overridden: the line starts 12 pixels inside the start
		// figure's right edge, at its vertical middle.
		x1=r.x + r.width - 12; y1=r.y + r.height/2;
		
		//计算非中心点端点的角度并挑出x1, y1附近的点;
		int xDistance=x2-x1, yDistance=y2-y1;
		double direction = Math.PI/2 - Math.atan2(xDistance, yDistance);
		// The angle from start to end decides the snap: an end at (+100, +10) gives about 0.1
		// radians, below π/4, so the line stays horizontal; an end straight below at (0, +100)
		// gives π/2, so the line turns vertical.
		if(direction<Math.PI/4){
			y2=y1;
		}else{
			x2=x1;
		}
		
		//计算实事求是角度，点与点的连线间分布点
		direction = Math.PI/2 - Math.atan2(x2 - x1, y2 - y1);
		double xAngle = Math.cos(direction), yAngle = Math.sin(direction);
		int lineLength = (int)Math.sqrt((x2 - x1) *(x2 - x1) + (y2 - y1) *(y2 - y1));
		// Draws 5-pixel dashes every 10 pixels while a full dash fits; a 23-pixel line gets dashes
		// at 0–5 and 10–15 only.
		for(int i=0; i+5<lineLength; i+=10){
			int p1x = x1 + (int)(i  *xAngle), p1y = y1 + (int)(i  *yAngle);
			int p2x = x1 + (int)((i+5)  *xAngle), p2y = y1 + (int)((i+5)  *yAngle);
			g.drawLine(p1x, p1y, p2x, p2y);
		}
		
		//画小圆圈头
		OvalDecoration oval = new OvalDecoration();
		oval.setFillColor(Color.WHITE);
		oval.setBorderColor(Color.black);
		int radius=6;
		// The 6-pixel white circle is centred on the start point, covering the line's first end.
		oval.draw(g, x1 - radius/2, y1 - radius/2, radius, radius);
	}
}
