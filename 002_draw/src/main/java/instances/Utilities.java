package instances;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class defines helper functions for reading classes and instances.
 *
 */
public class Utilities {

	/**
	 * Get the classes of the package.
	 * @param packagePath can be a sub directory, a sub sub directory, ... of  the project.
	 * @return
	 */
	public static String[] getClassNamesOfPackage(String packagePath){
		List<String> listOfClassNames = new LinkedList<String>();
		File  file=new File(packagePath);
		// Returns null, not an empty array, when packagePath is not a directory.
		if(!file.isDirectory()){
			return null;
		}
		String[] filelist=file.list();	 
		for(int i=0;i<filelist.length;i++)
		{                   
			File infile=new File(packagePath + File.separator + filelist[i]);	
			if(!infile.isDirectory()){ //this is a file.
				if(infile.getName().endsWith(".java")){ //this is a java file.
					// Strips ".java", e.g. "Shape.java" gives "Shape". Subdirectories are not
					// entered.
					String className = infile.getName().substring(0, infile.getName().length() - 5);
					listOfClassNames.add(className);
				}
			}
		}
		String[] classNames=new String[listOfClassNames.size()];
		int index = 0;
		for(String aClassName : listOfClassNames){
			classNames[index++] = aClassName;
		}
		return classNames;
	}
	
	/**
	 * Find the instance index of by a ClassName.
	 * @param className
	 * @param instanceList
	 * @return The index of the instance which contains className;
	 */
	static int classInWhichInstance(String className, List<LinkedList> instanceList)
	{	
		// Returns the first instance containing className, or -1 when none does.
		for(int i = 0; i< instanceList.size(); i++)
		{ 	
			LinkedList<String> instance = instanceList.get(i);
			for(Iterator<String> it=instance.iterator();it.hasNext();)
			{
				String str =  it.next();
				if(str.equals(className))
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * Return the size of instanceList[index]
	 * @param index
	 * @param instanceList
	 * @return
	 */
	public static int getInstanceLength(int index, List<LinkedList> instanceList)
	{ 
		return instanceList.get(index).size();
	}
	
	
	/**
	 * Print a linkedlist out.
	 * @param list
	 */
	public static void printList(List<LinkedList> list){
		for(Iterator<LinkedList> it = list.iterator(); it.hasNext();)
		{	LinkedList<String> l = it.next();
			for(Iterator<String> i = l.iterator(); i.hasNext(); )
			{
				System.out.print(i.next()+" ");
			}
			System.out.println();
		}
	}
	
	/**
	 * Merge instances of index1 and index2 .
	 * @param list
	 * @param index1
	 * @param index2
	 * @return
	 */
	public static List<LinkedList> merge(List<LinkedList> list ,int index1 ,int index2 )
	{	
		// list1 grows in place and instance index2 is removed, so indices above index2, including
		// index1 when larger, shift down by one afterwards.
		LinkedList<String> list1 = list.get(index1);
		LinkedList<String> list2 = list.get(index2);
		list1.addAll(list2);
		list.remove(index2);
		return list ;
	}
	
	/**
	 * Get the immediate parents of class className.
	 * @param projectPath
	 * @param className
	 * @return 0 if the class isn't found, 1 if it is a class, 2 if it is an interface
	 */
	public static int getParents(String projectPath,String className, List<String> superClasses, List<String> superInterfaces){
		String fileName=className + ".java";
		File file=getFile(projectPath,fileName);
		if(file==null){
			CanNotFoundClasses.Instance().add(className);
			return 0;
		}
		int type=0;
		BufferedReader input=null;
		try{	
			input=new BufferedReader(new FileReader(file));
			String inLine;
			StringTokenizer st;
			StringTokenizer st1=null;
			String token;
			String tmp;

			while((inLine=input.readLine())!=null){
//??????类名是否会包括路径
				if(inLine.startsWith("/*")||inLine.startsWith(" *")||inLine.startsWith("package")||inLine.startsWith("import")) continue;
				// Only spaces and commas split tokens, so a tab stays inside a token and a brace
				// written against a name, as in "Foo{", is not seen as "{"; parent lists end only
				// at a separate "{" token.
				st=new StringTokenizer(inLine," ,");
				while(st.hasMoreTokens()){
					token=st.nextToken().trim();
					String nameStr = null;
					// endsWith also matches tokens such as "subclass", so the next token is
					// compared with className and only an exact match goes on.
					if(token.endsWith("class")){
						if(!st.hasMoreTokens()){
							// take the first token of the next line that has one
							while((inLine=input.readLine())!=null){
								st1=new StringTokenizer(inLine," ,");
								if(st1.hasMoreTokens()){
									st=st1;
									nameStr=st.nextToken().trim();
									break;
								}
							}
						}
						else nameStr=st.nextToken().trim();
						if(nameStr.equals(className)){
							// type is set before the parent list is read, so a file whose list
							// never reaches "{" still returns 1 or 2.
							type=1;
							if(!st.hasMoreTokens()){
								while((inLine=input.readLine())!=null){
									st1=new StringTokenizer(inLine," ,");
									if(st1.hasMoreTokens()){
										st=st1;
										nameStr=st.nextToken().trim();
										break;
									}
								}
							}
							else nameStr=st.nextToken().trim();
							if(nameStr.startsWith("extends")){	
								if(!st.hasMoreTokens()){
									while((inLine=input.readLine())!=null){
										st1=new StringTokenizer(inLine," ,");
										if(st1.hasMoreTokens()){
											st=st1;
											nameStr=st.nextToken().trim();
											break;
										}
									}
								}
								else nameStr=st.nextToken().trim();
								// Exactly one token after "extends" is taken as the superclass.
								superClasses.add(nameStr);
								if(!st.hasMoreTokens()){
									while((inLine=input.readLine())!=null){
										st1=new StringTokenizer(inLine," ,");
										if(st1.hasMoreTokens()){
											st=st1;
											nameStr=st.nextToken().trim();
											break;
										}
									}
								}
								else nameStr=st.nextToken().trim();
								// Only interfaces on the same line as "implements" are collected;
								// if that line ends before "{", the break leaves the token loop
								// and scanning resumes at the next line with type already set.
								if(nameStr.equals("implements")){
									while(true){
										if(!st.hasMoreTokens()) break;
										tmp=st.nextToken().trim();
										if(tmp.equals("{")) return type;
										superInterfaces.add(tmp);									
									}
									break ;
								}
								if(nameStr.equals("{")) return type;	
							}
							else{
								if(nameStr.equals("implements")){
									while(true){
										if(!st.hasMoreTokens()) break;
										tmp=st.nextToken().trim();
										if(tmp.equals("{")) return type;
										superInterfaces.add(tmp);									
									}
									break ;
								}
								if(nameStr.equals("{")) return type;			
							}
						}
					}
					else if(token.endsWith("interface"))
					{
						String nameStr2 = null;
						if(!st.hasMoreTokens()){
							while((inLine=input.readLine())!=null){
								st1=new StringTokenizer(inLine," ,");
								if(st1.hasMoreTokens()){
									st=st1;
									nameStr2=st.nextToken().trim();
									break;
								}
							}
						}
						else nameStr2=st.nextToken().trim();
						if(nameStr2.equals(className)){
							type=2;
							if(!st.hasMoreTokens()){
								while((inLine=input.readLine())!=null){
									st1=new StringTokenizer(inLine," ,");
									if(st1.hasMoreTokens()){
										st=st1;
										nameStr2=st.nextToken().trim();
										break;
									}
								}
							}
							else nameStr2=st.nextToken().trim();
							if(nameStr2.equals("extends")){
								while(true){
									if(!st.hasMoreTokens()) break;
									tmp=st.nextToken().trim();
									if(tmp.equals("{")) return type;
									superInterfaces.add(tmp);									
								}
								break ;
							}
							if(nameStr2.equals("{")) return type;	
						}
					}
				}//while
			}//outer while
		}
		catch(IOException e){	
			e.printStackTrace();
		}
		finally{
			try{
				input.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return type;
	}
	
	/**
	 * Get parents of the class.
	 * @param projectPath
	 * @param className
	 * @return return null if the class isn't in project or no parent list closed by "{" is found
	 */
	public static List<String> getParents(String projectPath,String className){
		String fileName=className + ".java";
		File file=getFile(projectPath,fileName);
		if(file==null){
			CanNotFoundClasses.Instance().add(className);
			return null;
		}

		BufferedReader input=null;
		try{
			List<String> result= new LinkedList<String>();
			input=new BufferedReader(new FileReader(file));
			String inLine;
			StringTokenizer st;
			StringTokenizer st1=null;
			String token;
			String nameStr=null;

			while((inLine=input.readLine())!=null){
//??????类名是否会包括路径
				if(inLine.startsWith("/*")||inLine.startsWith(" *")||inLine.startsWith("package")||inLine.startsWith("import")) continue;
				st=new StringTokenizer(inLine," ,");
				while(st.hasMoreTokens()){
					token=st.nextToken().trim();
					if(token.endsWith("class")){
						if(!st.hasMoreTokens()){
							// take the first token of the next line that has one
							while((inLine=input.readLine())!=null){
								st1=new StringTokenizer(inLine," ,");
								if(st1.hasMoreTokens()){
									st=st1;
									nameStr=st.nextToken().trim();
									break;
								}
							}
						}
						else nameStr=st.nextToken().trim();
						if(nameStr.equals(className)){
							if(!st.hasMoreTokens()){
								// take the first token of the next line that has one
								while((inLine=input.readLine())!=null){
									st1=new StringTokenizer(inLine," ,");
									if(st1.hasMoreTokens()){
										st=st1;
										nameStr=st.nextToken().trim();
										break;
									}
								}
							}
							else nameStr=st.nextToken().trim();
							if(nameStr.startsWith("extends")){
								if(!st.hasMoreTokens()){
									while((inLine=input.readLine())!=null){
										st1=new StringTokenizer(inLine," ,");
										if(st1.hasMoreTokens()){
											st=st1;
											nameStr=st.nextToken().trim();
											break;
										}
									}
								}
								else nameStr=st.nextToken().trim();
								result.add(nameStr);
								if(!st.hasMoreTokens()){
									while((inLine=input.readLine())!=null){
										st1=new StringTokenizer(inLine," ,");
										if(st1.hasMoreTokens()){
											st=st1;
											nameStr=st.nextToken().trim();
											break;
										}
									}
								}
								else nameStr=st.nextToken().trim();
								if(nameStr.equals("implements")){
									while(true){
										if(!st.hasMoreTokens()) break;
										nameStr=st.nextToken().trim();
										if(nameStr.equals("{")) return result;
										result.add(nameStr);
									}
									break ;
								}
								if(nameStr.equals("{")) return result;
							}
							else{
								if(nameStr.equals("implements")){
									while(true){
										if(!st.hasMoreTokens()) break;
										nameStr=st.nextToken().trim();
										if(nameStr.equals("{")) return result;
										result.add(nameStr);
									}
									break ;
								}
								// A class with neither extends nor implements returns null here,
								// the same as a missing class, not an empty list.
								if(nameStr.equals("{")) return null;			
							}
						}
					}
					else if(token.endsWith("interface"))
					{
						if(!st.hasMoreTokens()){
							while((inLine=input.readLine())!=null){
								st1=new StringTokenizer(inLine," ,");
								if(st1.hasMoreTokens()){
									st=st1;
									nameStr=st.nextToken().trim();
									break;
								}
							}
						}
						else nameStr=st.nextToken().trim();
						if(nameStr.equals(className)){
							if(!st.hasMoreTokens()){
								while((inLine=input.readLine())!=null){
									st1=new StringTokenizer(inLine," ,");
									if(st1.hasMoreTokens()){
										st=st1;
										nameStr=st.nextToken().trim();
										break;
									}
								}
							}
							else nameStr=st.nextToken().trim();
							if(nameStr.equals("extends")){
								while(true){
									if(!st.hasMoreTokens()) break;
									nameStr=st.nextToken().trim();
									if(nameStr.equals("{")) return result;
									result.add(nameStr);
								}
								break ;
							}
							// An interface with no extends also returns null rather than an empty
							// list.
							if(nameStr.equals("{")) return null;	
						}
					}
				}//while
			}//outer while
			// Reached when the file ends without a matching declaration closed by "{", including
			// an implements list that ran past its line.
			return null;
		}
		catch(IOException e){	
			e.printStackTrace();
		}
		finally{
			try{
				input.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Get the parents that are in the project
	 * @param projectPath
	 * @param className
	 * @return the parents that are in the project
	 */
	public static List<String> getParentsInProject(String projectPath,String className){
		List<String> parents=getParents(projectPath,className);
		if(parents==null) return null;
		for(int i=0;i<parents.size();i++){
			String parent=parents.get(i);
			if(!isFileInProject(parent + ".java",projectPath)){
				// Stepping i back keeps the element shifted into position i from being skipped.
				// Parents are checked only as name plus ".java", so a name carrying type
				// arguments, as in "Base<T>", is dropped.
				parents.remove(i);
				i--;
			}
		}
		return parents;
	}
	
	/**
	 * get the ancestors in project.
	 * @param projectPath
	 * @param className
	 * @param n
	 * @return
	 */
	public static List<String> getAncestorsInProject(String projectPath,String className,int n){
		// n counts generations: 1 gives parents, 2 adds grandparents, and so on; 0 gives null.
		// Each level recomputes every lower level, so files are read again for each n.
		if(n==0) return null;
		if(n==1) return getParentsInProject(projectPath,className);
		List<String> p1=getAncestorsInProject(projectPath,className,n-1);
		if(p1==null) return null;
		List<String> p2=new LinkedList<String>();
		for(Iterator<String> it=p1.iterator();it.hasNext();){
			String ancestor=it.next();
			List<String> parents=getParentsInProject(projectPath,ancestor);
			if(parents!=null) p2.addAll(parents);
		}
		for(Iterator<String> it=p2.iterator();it.hasNext();){
			String ancestor=it.next();
			// Ancestors are appended only if absent, so no name already in p1 is repeated and
			// nearer generations stay first.
			if(!p1.contains(ancestor)) p1.add(ancestor);
		}
		return p1;
	}
	
	/**
	 * Find the file named fileName under directoryPath.
	 * @param directoryPath
	 * @param fileName
	 * @return return null if the file isn't in file project
	 */
	public static File getFile(String directoryPath,String fileName){
		// fileName must end in ".java"; the last five characters are cut, e.g. "a.b.Foo.java"
		// gives "a.b.Foo".
		String className=fileName.substring(0, fileName.length()-5);
		if (CanNotFoundClasses.Instance().contain(className)) return null;
		File  file=new File(directoryPath);
		String[] filelist;
		// A dotted name is resolved as a package path directly under directoryPath, e.g. "a.b.Foo"
		// to directoryPath/a/b/Foo.java, with no tree search.
		if(className.contains(".")){
			StringTokenizer st=new StringTokenizer(className,".");
			List<String> nameList=new LinkedList<String>();
			while(st.hasMoreTokens()) nameList.add(st.nextToken());
			String path=directoryPath;
			for(int i=0;i<nameList.size()-1;i++){
				path=path + File.separator + nameList.get(i);
				if(!existDirectory(path)) return null;
			}//for
			path=path + File.separator + nameList.get(nameList.size()-1) + ".java";
			if(existFile(path)) return new File(path);
			return null;
		}
		if(!file.isDirectory()){
			System.out.println(directoryPath + " isn't a directory.");
			return null;
		}
		filelist=file.list();
		// Depth-first; the first file with this exact name wins, in whatever order File.list
		// returns entries.
		for(int i=0;i<filelist.length;i++)
		{ 	
			File infile=new File(directoryPath + File.separator + filelist[i]);
			if(!infile.isDirectory()){ //this is a file.
				if(infile.getName().equals(fileName))
					return infile;
			}
			else{ //this is a directory.
				File returnFile=getFile(directoryPath + File.separator + filelist[i], fileName);
				if(returnFile!=null) return returnFile;
			}
		}//for
		return null;
	}
	
	/**
	 * Check the existence of a file.
	 * @param path
	 * @return
	 */
	private static boolean existFile(String path){
		File file=new File(path);
		if(file.isFile()) return true;
		return false;
	}
	
	/**
	 * Check the existence of a directory.
	 * @param path
	 * @return
	 */
	private static boolean existDirectory(String path){
		File file=new File(path);
		if(file.isDirectory()) return true;
		return false;
	}
	
	/**
	 * Find out if fileName is in directoryPath by DFS.
	 * @param fileName
	 * @param directoryPath
	 * @return
	 */
	public static boolean isFileInProject(String fileName,String directoryPath){
		String className=fileName.substring(0, fileName.length()-5);
		if (CanNotFoundClasses.Instance().contain(className)) return false;
		File  file=new File(directoryPath);
		if(!file.isDirectory()){
			System.out.println(directoryPath + " isn't a directory.");
			return false;
		}
		String[] filelist=file.list();
		for(int i=0;i<filelist.length;i++)
		{ 	
			File infile=new File(directoryPath + File.separator + filelist[i]);
			if(!infile.isDirectory()){ //this is a file.
				if(infile.getName().equals(fileName)){
					return true;
				}
			}
			else{ //this is a directory.
				if(getFile(directoryPath + File.separator + filelist[i], fileName)!=null) return true;
			}
		}
		// Only a miss found here is recorded; the subdirectory search through getFile records
		// nothing. Once recorded, the contain check at the top of getFile and isFileInProject can
		// end later lookups of this name at once, whichever directory they are given.
		CanNotFoundClasses.Instance().add(className);
		return false;
	}
}
