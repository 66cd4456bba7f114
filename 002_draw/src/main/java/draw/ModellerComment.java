/*
 * Serializable holder for a comment stored as an array of lines, with bounds-checked access to
 * single lines.
 */
package draw;

import java.io.Serializable;

public class ModellerComment implements Serializable {

private static final long serialVersionUID =-5877519019976739678L;
	
	String[] linesContent;
	
	/**
	 * Stores the given array itself rather than a copy, so later changes by the caller show
	 * through; setComment does the same.
	 */
	public ModellerComment(String[] comment) {
		linesContent = comment;
	}
	
	public int length() {
		return linesContent.length;
	}
	
	public String[] getComment() {
		return linesContent;
	}
	
	public void setComment(String[] comment) {
		linesContent = comment;
	}
	
	/**
	 * An out-of-range index yields null instead of an exception; for example, index 3 of a
	 * three-line comment returns null.
	 */
	public String getLine(int index) {
		if ((index >= 0) && (linesContent.length > index)) { 
			return linesContent[index];
		} else {
			return null;
		}
	}

}
