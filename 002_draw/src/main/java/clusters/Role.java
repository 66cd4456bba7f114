package clusters;

/**
 * A class playing a role in a design pattern instance.
 */
public class Role {
	String name;
	
	public Role(String name){
		this.name = name;
	}
	
	public String getName(){ return name; }
}
