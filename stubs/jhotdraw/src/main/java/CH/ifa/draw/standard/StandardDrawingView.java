/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.DrawingEditor;
import CH.ifa.draw.framework.DrawingView;
import CH.ifa.draw.framework.Figure;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Paints its drawing and the handles of the selected figures, and passes
 * the mouse to the editor's tool.
 */
public class StandardDrawingView extends JPanel implements DrawingView {
	private static final long serialVersionUID = 1L;

	/**
	 * This stub view makes its own drawing, while JHotDraw's StandardDrawingView starts without
	 * one and is given its drawing through setDrawing.
	 */
	private StandardDrawing drawing = new StandardDrawing(this);
	private Vector<Figure> selection = new Vector<Figure>();

	public StandardDrawingView(final DrawingEditor editor, Dimension size) {
		setPreferredSize(size);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				editor.tool().mouseDown(e, e.getX(), e.getY());
			}

			public void mouseDragged(MouseEvent e) {
				editor.tool().mouseDrag(e, e.getX(), e.getY());
			}

			public void mouseReleased(MouseEvent e) {
				editor.tool().mouseUp(e, e.getX(), e.getY());
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public StandardDrawing drawing() {
		return drawing;
	}

	public Vector<Figure> selection() {
		return selection;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		drawing.draw(g);
		for (int i = 0; i < selection.size(); i++) {
			Vector handles = selection.get(i).handles();
			for (int j = 0; j < handles.size(); j++)
				((AbstractHandle) handles.get(j)).draw(g);
		}
	}
}
