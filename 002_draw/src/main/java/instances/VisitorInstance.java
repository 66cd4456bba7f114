/*
 * Stores visitor, visitee and method name strings on top of the id, type and file locations passed
 * to Instance, and formats the first two as a role summary.
 */
package instances;

import java.util.List;

public class VisitorInstance extends Instance 
{
	String visitor;
	String visitee;
	String visit_method;
	String accept_method;

	public VisitorInstance(int id, int type, List<String> fileLocs, String visitor, String visitee, String visit_method,
							String accept_method) 
	{
		super(id, type, fileLocs);
		this.visitor = visitor;
		this.visitee = visitee;
		this.visit_method = visit_method;
		this.accept_method = accept_method;
	}

	public String getAccept_method() {
		return accept_method;
	}
	public String getVisit_method() {
		return visit_method;
	}
	public String getVisitee() {
		return visitee;
	}
	public String getVisitor() {
		return visitor;
	}
	/**
	 * For visitor A and visitee B the result is "visitor - A;  visitee - B", with two spaces after
	 * the semicolon.
	 */
	@Override
	public String getMainRoles() {
		return "visitor - " + getVisitor() + ";  visitee - " + getVisitee();
	}
}
