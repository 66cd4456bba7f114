package instances;

import java.util.List;

public class Instance {
	int id; // id of Instance
	int type; // design pattern instance type
	List<String> fileLocs; // files including involved classes and interfaces
	
	boolean beUsed = false; // whether be used to form dp;
	
	public List<String> getFileLocs() {
		return fileLocs;
	}
	
	public int getId() {
		return id;
	}
	
	public int getType() {
		return type;
	}
	
	public Instance(int id, int type, List<String> fileLocs) {
		this.id = id;
		this.type = type;
		this.fileLocs = fileLocs;
	}
	
	public boolean getUsingTag() {
		return beUsed;
	}
	
	public void setUsingTag(boolean used) {
		beUsed = used;
	}
	
	
	public String getMainRoles() {
		return "";
	}
}
