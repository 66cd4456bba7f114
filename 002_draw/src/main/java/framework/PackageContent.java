/*
 * Builds a tree of packages and classes by scanning a directory on disk, and answers lookups over
 * that tree. The constructor recurses into every subdirectory, and each .java file becomes a
 * ClassContent whose own constructor reads its parents, so GlobleState must already hold the
 * project path. getPackage follows directory paths, getClass searches by simple class name, and a
 * partition is attached later through setPartition.
 */
package framework;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class PackageContent {
		String name;
		String path;
		/**
		 * The constructor does not set this field; it stays null until setBelongedProject is
		 * called.
		 */
		ProjectContent belongedProject;
		List<ClassContent> containedClasses;
		List<PackageContent> containedPackages;
		Partition partition=null;
		
		public PackageContent(String name, String path)
		{
			
			this.name = name;
			this.path = path;
			containedClasses = new LinkedList<ClassContent>();
			containedPackages = new LinkedList<PackageContent>();
			init();
		}
			
		private void init(){			
			File pkg = new File(path);
		    File[] children = pkg.listFiles();
		    File child;

		    for (int i=0; i<children.length; i++) {
		    	child = children[i];
		      // The name drops the last five characters, the ".java" suffix, so "Shape.java" gives
		      // class Shape; files with other endings are skipped, and each directory becomes a
		      // nested package scanned the same way.
		      if (child.isFile() && child.getName().endsWith(".java"))
		    	  getContainedClasses().add(new ClassContent(child.getName().substring(0,child.getName().length()-5), child.getPath()));
		      else if (child.isDirectory())
		       	getContainedPackages().add(new PackageContent(child.getName(), child.getPath()));
		   }
		}		
		
		public PackageContent getPackage(String pkgPath){
			if(this.path.equals(pkgPath))
				return this;
			
			for (int i=0; i<containedPackages.size();i++){
				PackageContent pkg = containedPackages.get(i);
				// A separator is appended to both sides so that a child at src/a does not claim
				// src/ab; only the first matching child is followed, and null comes back if its
				// subtree holds no exact path match.
				if((pkgPath + File.separator).startsWith(pkg.getPath() + File.separator))
					return pkg.getPackage(pkgPath);
			}
			
			return null;	
		}
		
		/**
		 * Returns true when this package, or any package below it, has exactly pkgPath as its
		 * path.
		 */
		private boolean getPackage(String pkgPath,PackageContent foundPackage){
			if(this.path.equals(pkgPath)){
				foundPackage = this;
				return true;
			}
			for (int i=0; i<containedPackages.size();i++){
				PackageContent pkg = containedPackages.get(i);
				if(pkg.getPackage(pkgPath, foundPackage)){
					return true;
				}
			}
			
			return false;	
		}
		
		public ClassContent getClassAt(int index){
			return containedClasses.get(index);
		}
		
		/**
		 * Searches depth first: this package's own classes, then each subpackage's whole subtree
		 * in list order; the first name match wins, so with duplicate names the class in this
		 * package is returned.
		 */
		public ClassContent getClass(String className){
			for (int i = 0; i < containedClasses.size(); i++)
				if(containedClasses.get(i).getName().equals(className))
					return containedClasses.get(i);
			
			for ( int j = 0; j < containedPackages.size(); j++){
				PackageContent pkg =  containedPackages.get(j);
				ClassContent objClass = pkg.getClass(className);
				if (objClass != null)
					return objClass;
			}
			
			return null;
		}
		
		public boolean contains(String className){
			if(getClass(className) != null)
				return true;				
			
			return false;
		}
		
		/**
		 * Counts only the classes directly in this package, whereas contains also searches
		 * subpackages.
		 */
		public int size(){
			return containedClasses.size();
		}
		
		public ProjectContent getBelongedProject() {
			return belongedProject;
		}

		public void setBelongedProject(ProjectContent belongedProject) {
			this.belongedProject = belongedProject;
		}

		public List<ClassContent> getContainedClasses() {
			return containedClasses;
		}

		public void setContainedClasses(List<ClassContent> containedClasses) {
			this.containedClasses = containedClasses;
		}

		public List<PackageContent> getContainedPackages() {
			return containedPackages;
		}

		public void setContainedPackages(List<PackageContent> containedPackages) {
			this.containedPackages = containedPackages;
		}

		public String getPath() {
			return path;
		}

		public String getName() {
			return name;
		}
		
		public Partition getPartition() {
			return partition;
		}

		/**
		 * The partition is stored before assignClusterIndecice is called on it; a null argument
		 * therefore throws NullPointerException after the field has been cleared.
		 */
		public void setPartition(Partition partition) {
			this.partition = partition;
			partition.assignClusterIndecice();
		}

		
		
}
