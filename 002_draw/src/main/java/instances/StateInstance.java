/*
 * Records one detected state occurrence: the context, the state type, its concrete states, the
 * context's state reference and the request and handle method names, with id, type and file
 * locations handed to Instance.
 */
package instances;

import java.util.List;

public class StateInstance extends Instance{
	String context;
	String state;
	List<String> conStates;
	String stateReference;
	String request;
	String handle;

	public StateInstance(int id, int type, List<String> fileLocs,
			String context, String state, List<String> conStates,
			String stateReference, String request, String handle) {
		super(id, type, fileLocs);
		this.context = context;
		this.state = state;
		this.conStates = conStates;
		this.stateReference = stateReference;
		this.request = request;
		this.handle = handle;
	}
	
	public List<String> getConStates() {
		return conStates;
	}
	
	public String getContext() {
		return context;
	}

	public String getHandle() {
		return handle;
	}

	public String getRequest() {
		return request;
	}
	
	public String getState() {
		return state;
	}

	public String getStateReference() {
		return stateReference;
	}

	@Override
	public String getMainRoles() {
		String conStates = "";
		for(int i=0;i<getConStates().size(); i++) {
			conStates += getConStates().get(i);
			if(i!=getConStates().size()-1) 
				conStates += ",";
		}
		return "context - " + getContext() + ";  " + "state - " + getState() + ";  "+ "concreteState(s) - " + conStates;
	}
	
	
	
}
