/*
 * Records one detected bridge occurrence: the abstraction, the implementor, its concrete
 * implementors, the field through which the abstraction refers to the implementor, and the two
 * operation names, with id, type and file locations handed to Instance.
 */
package instances;

import java.util.List;

public class BridgeInstance extends Instance{
	String abstraction;
	String implementor;
	List<String> conImplementors;
	String implementorReference;
	String operation;
	String operationImp;
	public BridgeInstance(int id, int type, List<String> fileLocs,
			String abstraction, String implementor,
			List<String> conImplementors, String implementorReference,
			String operation, String operationImp) {
		super(id, type, fileLocs);
		this.abstraction = abstraction;
		this.implementor = implementor;
		this.conImplementors = conImplementors;
		this.implementorReference = implementorReference;
		this.operation = operation;
		this.operationImp = operationImp;
	}
	
	public String getAbstraction() {
		return abstraction;
	}

	public List<String> getConImplementors() {
		return conImplementors;
	}

	public String getImplementor() {
		return implementor;
	}

	@Override
	public String getMainRoles() {
		return "abstraction - " + getAbstraction() + ";  " + "implementor - " + getImplementor();
	}

	public String getImplementorReference() {
		return implementorReference;
	}
	
}
