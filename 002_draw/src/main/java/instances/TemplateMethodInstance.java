/*
 * Records one detected template-method occurrence: the abstract and concrete class names, the
 * template method and its primitive methods, with id, type and file locations handed to Instance.
 */
package instances;

import java.util.List;

public class TemplateMethodInstance extends Instance{
	String abstractClass;
	String concreteClass;
	String templateMethod;
	List<String> primitiveMethods;
	public TemplateMethodInstance(int id, int type, List<String> fileLocs,
			String abstractClass, String concreteClass, String templateMethod,
			List<String> primitiveMethods) {
		super(id, type, fileLocs);
		this.abstractClass = abstractClass;
		this.concreteClass = concreteClass;
		this.templateMethod = templateMethod;
		this.primitiveMethods = primitiveMethods;
	}
	public String getAbstractClass() {
		return abstractClass;
	}
	
	public String getConcreteClass() {
		return concreteClass;
	}
	public List<String> getPrimitiveMethods() {
		return primitiveMethods;
	}
	
	public String getTemplateMethod() {
		return templateMethod;
	}
	@Override
	public String getMainRoles() {
		return "abstractionClass - " + getAbstractClass() + ";  " + "concreteClass - " + getConcreteClass();
	}
	
}
