/*
 * Records one detected adapter occurrence: the adapter and adaptee class names plus two method
 * names, with id, type and file locations handed to Instance.
 */
package instances;

import java.util.List;

public class AdapterInstance extends Instance{
	String adapter;
	String adaptee;
	String requestMethod;
	String specificRequest;
	
	public AdapterInstance(int id, int type, List<String> fileLocs,
			String adapter, String adaptee,
			String requestMethod, String specificRequest) {
		super(id, type, fileLocs);
		this.adapter = adapter;
		this.adaptee = adaptee;
		this.requestMethod = requestMethod;
		this.specificRequest = specificRequest;
	}
	
	public String getAdaptee() {
		return adaptee;
	}
	
	public String getAdapter() {
		return adapter;
	}
	
	@Override
	public String getMainRoles() {
		return "adapter - " + getAdapter() + ";  " + "adaptee - " + getAdaptee();
	}
}
