/*
 * Models one Java source type by its name and file path, and records its direct parents. On
 * construction it asks Utilities.getParents, using the project path from GlobleState, for the type
 * code and the parent names, and then keeps a combined parent list that the query methods only
 * read.
 */
package framework;

import instances.Utilities;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ClassContent {

		public static final int CLASS = 1;
		public static final int INTERFACE = 2;

		int type;//class or interface
		String name;
		String path;
		private List<String> superClasses;//only one
		private List<String> superInterfaces;//one or more
		private List<String> superClassAndIntf;//all the parents 

		public ClassContent(String name, String path)
		{
			this.name = name;
			this.path = path;
			superClasses = new LinkedList<String>();
			superInterfaces = new LinkedList<String>();
			superClassAndIntf = new LinkedList<String>();
			this.init();

		}

		private void init()
		{

			// The two lists must already exist when init runs, so the constructor creates them
			// first; the returned value is stored as type.
			type = Utilities.getParents(GlobleState.getCurProjectPath(),name,superClasses,superInterfaces);
			// The combined list is a one-time copy, with class names before interface names, so
			// later edits made through getSuperClasses or getSuperInterfaces do not show up in
			// getParents.
			superClassAndIntf.addAll(superClasses);
			superClassAndIntf.addAll(superInterfaces);
		}
		
		public String getName() {
			return name;
		}

		public String getPath() {
			return path;
		}
		
		
		
		public List<String> getSuperClasses() {
			return superClasses;
		}

		public List<String> getSuperInterfaces() {
			return superInterfaces;
		}

		public int getType() {
			return type;
		}

		public List<String> getParents() {
			return superClassAndIntf;
		}
		
		public boolean hasParents(){
			if (superClasses.size() == 0 && superInterfaces.size() == 0)
				return false;
			else return true;			
		}
		
		/**
		 * Uses an exact, case-sensitive match against the superclasses first, then the interfaces;
		 * the combined list is not consulted.
		 */
		public boolean hasParent(String possibleParent){
			Iterator<String> classIterator = superClasses.iterator();
			String superClass = null;
			while ( classIterator.hasNext()){
				superClass = classIterator.next();
				if(superClass.equals(possibleParent))
					return true;
			}
			
			classIterator = superInterfaces.iterator();
			String superInterface = null;
			while ( classIterator.hasNext()){
				superInterface = classIterator.next();
				if(superInterface.equals(possibleParent))
					return true;
			}
			
			return false;
		}

		

}
