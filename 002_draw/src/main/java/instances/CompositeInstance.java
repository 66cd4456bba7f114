/*
 * Records one detected composite occurrence: composite and component class names, the children
 * name and the operation name, with id, type and file locations handed to Instance.
 */
package instances;

import java.util.List;

public class CompositeInstance extends Instance{
	String composite;
	String component;
	String children;
	String operation;
	
	public CompositeInstance(int id, int type, List<String> fileLocs,
			String composite, String component, 
			String children, String operation) {
		super(id, type, fileLocs);
		this.composite = composite;
		this.component = component;
		this.children = children;
		this.operation = operation;
	}

	

	public String getComponent() {
		return component;
	}
	
	public String getComposite() {
		return composite;
	}

	

	public String getChildren() {
		return children;
	}



	@Override
	public String getMainRoles() {
		return "composite - " + getComposite() + ";  " + "component - " + getComponent();
	}
	
}
