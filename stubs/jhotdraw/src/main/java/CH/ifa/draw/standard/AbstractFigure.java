/*
 * Stand-in for JHotDraw 5.3, written for TasteJ: only what TasteJ calls.
 */
package CH.ifa.draw.standard;

import CH.ifa.draw.framework.Figure;
import CH.ifa.draw.framework.FigureChangeEvent;
import CH.ifa.draw.framework.FigureChangeListener;

import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The base of the figures: listeners, attributes, moving and copying.
 */
public abstract class AbstractFigure implements Figure {
	private static final long serialVersionUID = 1L;

	private transient Vector<FigureChangeListener> listeners = new Vector<FigureChangeListener>();
	private Hashtable<String, Object> attributes = new Hashtable<String, Object>();

	/** Moves the figure without telling anybody. */
	protected abstract void basicMoveBy(int dx, int dy);

	public void moveBy(int dx, int dy) {
		willChange();
		basicMoveBy(dx, dy);
		changed();
	}

	/**
	 * This stub only moves the figure to the origin of r and ignores its size, unlike JHotDraw,
	 * which sets the whole box.
	 */
	public void displayBox(Rectangle r) {
		Rectangle box = displayBox();
		moveBy(r.x - box.x, r.y - box.y);
	}

	public boolean containsPoint(int x, int y) {
		return displayBox().contains(x, y);
	}

	/**
	 * This stub gives every figure four corner handles; JHotDraw leaves handles to each subclass.
	 */
	public Vector handles() {
		Vector handles = new Vector();
		BoxHandleKit.addHandles(this, handles);
		return handles;
	}

	public void addFigureChangeListener(FigureChangeListener l) {
		if (!listeners.contains(l))
			listeners.addElement(l);
	}

	public void removeFigureChangeListener(FigureChangeListener l) {
		listeners.removeElement(l);
	}

	public FigureChangeListener listener() {
		final FigureChangeListener[] all = listeners.toArray(new FigureChangeListener[listeners.size()]);
		return new FigureChangeListener() {
			public void figureInvalidated(FigureChangeEvent e) {
				for (int i = 0; i < all.length; i++)
					all[i].figureInvalidated(e);
			}

			public void figureChanged(FigureChangeEvent e) {
				for (int i = 0; i < all.length; i++)
					all[i].figureChanged(e);
			}

			public void figureRemoved(FigureChangeEvent e) {
				for (int i = 0; i < all.length; i++)
					all[i].figureRemoved(e);
			}

			public void figureRequestRemove(FigureChangeEvent e) {
				for (int i = 0; i < all.length; i++)
					all[i].figureRequestRemove(e);
			}

			public void figureRequestUpdate(FigureChangeEvent e) {
				for (int i = 0; i < all.length; i++)
					all[i].figureRequestUpdate(e);
			}
		};
	}

	public void willChange() {
		invalidate();
	}

	public void changed() {
		listener().figureChanged(new FigureChangeEvent(this, displayBox()));
	}

	public void invalidate() {
		listener().figureInvalidated(new FigureChangeEvent(this, displayBox()));
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/** Copies the figure with all its fields and the figures it holds. */
	public Object clone() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(this);
			out.close();
			return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (Exception e) {
			throw new IllegalStateException("Can't copy " + this, e);
		}
	}

	/** Of the listeners, only the figures that hold this one go with a copy. */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// A copy keeps the figures among its listeners in this stub, while JHotDraw marks its
		// listener transient, so a copy starts with none.
		out.defaultWriteObject();
		Vector<FigureChangeListener> figures = new Vector<FigureChangeListener>();
		for (int i = 0; i < listeners.size(); i++)
			if (listeners.get(i) instanceof Figure)
				figures.add(listeners.get(i));
		out.writeObject(figures);
	}

	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		listeners = (Vector<FigureChangeListener>) in.readObject();
	}
}
