/*
 * Keeps one shared list of class names whose source file could not be found, created on the first
 * Instance() call and seeded with five library type names so those are never reported.
 */
package instances;

import java.util.Iterator;
import java.util.LinkedList;

public class CanNotFoundClasses {
	/**
	 * Static, so all callers share these names.
	 */
	private static LinkedList<String> classNames  = new LinkedList<String>();
	private static CanNotFoundClasses instance  = null;
	
	private CanNotFoundClasses() {
		classNames.add("Serializable");
		classNames.add("Comparable");
		classNames.add("Cloneable");
		
		classNames.add("JPanel");
		classNames.add("AWTEventMulticaster");
	}
	
	public static CanNotFoundClasses Instance() {
		if(instance==null) {
			instance = new CanNotFoundClasses();
		}
		return instance;
	}
	
	/**
	 * Prints the not-found message only the first time a name is added; seeded and repeated names
	 * return silently.
	 */
	public void add(String className) {
		Iterator<String> it = classNames.iterator();
		while(it.hasNext()) {
			if(it.next().equals(className)) return;
		}
		System.out.println("Can't find file: " + className + ".java");
		classNames.add(className);
	}
	
	/**
	 * Linear search by exact string equality.
	 */
	public boolean contain(String className) {
		Iterator<String> it = classNames.iterator();
		while(it.hasNext()) {
			if(it.next().equals(className)) return true;
		}
		return false;
	}
}
