/*
 * Stores the role names of one detected proxy pattern instance alongside the id, type and file
 * list kept by Instance, and renders them as a one-line summary.
 */
package instances;

import java.util.List;

public class ProxyInstance extends Instance{
	String proxy;
	String proxyIntf;
	List<String> realSubjects;
	String realObjectReference;
	String request;
	
	public ProxyInstance(int id, int type, List<String> fileLocs,
			String proxy, String proxyIntf, List<String> realSubjects,
			String realObjectReference, String request) {
		super(id, type, fileLocs);
		this.proxy = proxy;
		this.proxyIntf = proxyIntf;
		this.realSubjects = realSubjects;
		this.realObjectReference = realObjectReference;
		this.request = request;
	}
	
	public String getProxy() {
		return proxy;
	}
	public String getProxyIntf() {
		return proxyIntf;
	}
	
	public List<String> getRealSubjects() {
		return realSubjects;
	}

	@Override
	public String getMainRoles() {
		String realSubjects = "";
		// Joins real subjects with commas and adds none after the last, so ["A","B"] becomes
		// "A,B", and an empty list leaves that part blank.
		for(int i=0;i<getRealSubjects().size(); i++) {
			realSubjects += getRealSubjects().get(i);
			if(i!=getRealSubjects().size()-1) 
				realSubjects += ",";
		}
		return "proxy - " + getProxy() + ";  " + "subject - " + getProxyIntf() + ";  "+ "realSubject(s) - " + realSubjects;
	}
	
}
