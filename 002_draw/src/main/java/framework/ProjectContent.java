/*
 * Models a project rooted at one directory, with a single root PackageContent through which all
 * class lookups and containment checks go. On top of that it walks a class's parent names upward
 * for a given number of levels, keeping only parents that the project itself contains.
 */
package framework;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ProjectContent {
	String name;
	String path;
	PackageContent modellerPackage;

	
	public ProjectContent(String name, String path){
		this.name=name;
		this.path=path;
		File proj=new File(path);
		// When the path is not a directory, a message is printed and modellerPackage is left null.
		if(!proj.isDirectory()){
			System.out.println("--- "+path+" is not a directory. ---");
			return;
		}
		else{
			modellerPackage=new PackageContent(proj.getName(), path);
			modellerPackage.setBelongedProject(this);
		}
	}
	
	public PackageContent getPackage(String pkgPath){
		File pkg=new File(pkgPath);
		if(!pkg.isDirectory()){
			System.out.println("--- "+pkgPath+" is not a directory. ---");		
			return null;
		}
		else{
			// Exact string comparison with the root path; any other directory is looked up below
			// the root package.
			if(path.equals(pkgPath))
				return modellerPackage;
			else
				return modellerPackage.getPackage(pkgPath);
		}
	}


	
	/**
	 * Level 1 is the direct in-project parents; each higher level takes the list from the level
	 * below and appends the parents of every entry in it, so results are cumulative. For C→P→G→H,
	 * level 2 gives [P,G] and level 3 gives [P,G,G,H], since P is expanded again. Returns null for
	 * nLevel 0 or when C has no in-project parents.
	 */
	public List<String> getContainedAncestors(String className, int nLevel){
		if(nLevel==0) return null;
		
		if(nLevel==1){
			return getContainedParents(className);
		}
		else{ 
			List<String> pre_ancestors=getContainedAncestors(className, nLevel-1);
			if(pre_ancestors==null)
				return null;
			List<String> cur_ancestors=new LinkedList<String>();
			
			for(Iterator<String> it=pre_ancestors.iterator(); it.hasNext();){
				String ancestor=it.next();
				List<String> ancestors=getContainedParents(ancestor);
				// Entries with no in-project parents contribute nothing.
				if(ancestors ==null||ancestors.size()==0);
				else
				 cur_ancestors.addAll(getContainedParents(ancestor));
			}
			pre_ancestors.addAll(cur_ancestors);
			return pre_ancestors;
		}
	}
	
	
	/**
	 * Returns null for an unknown class or one with no parents, but may return an empty list when
	 * every parent lies outside the project. Out-of-project names are removed in place from the
	 * list getParents returned, stepping i back after each removal so the next element is not
	 * skipped.
	 */
	public List<String> getContainedParents(String className){
		ClassContent cc=getClass(className);
		if(cc==null)
			return null;
		List<String> parents=cc.getParents();
		if(parents==null||parents.size()==0) return null;
		
		for(int i=0; i<parents.size();i++){
			String parent=parents.get(i);
			if(!contains(parent)){
				parents.remove(i);
				i--;
			}
		}
		return parents;
	}
	
	public String getName(){
		return name;
	}
	
	public PackageContent getModellerPackage(){
		return modellerPackage;
	}
	
	public ClassContent getClass(String className){
		return getModellerPackage().getClass(className);
	}

	public boolean contains(String className) {
		return getModellerPackage().contains(className);
	}

}
