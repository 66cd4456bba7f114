/*
 * Records one detected strategy occurrence: context and strategy names, concrete strategies, the
 * reference object and two interface method names, with id, type and file locations handed to
 * Instance.
 */
package instances;

import java.util.List;

public class StrategyInstance extends Instance{
	String context;
	String strategy;
	List<String> conStrategies;
	String referenceObj;
	String contextIntf;
	String algorithmIntf;
	public StrategyInstance(int id, int type, List<String> fileLocs,
			String context, String strategy, List<String> conStrategies,
			String referenceObj, String contextIntf, String algorithmIntf) {
		super(id, type, fileLocs);
		this.context = context;
		this.strategy = strategy;
		this.conStrategies = conStrategies;
		this.referenceObj = referenceObj;
		this.contextIntf = contextIntf;
		this.algorithmIntf = algorithmIntf;
	}
	public String getAlgorithmIntf() {
		return algorithmIntf;
	}
	public List<String> getConStrategies() {
		return conStrategies;
	}
	
	public String getContext() {
		return context;
	}
	
	public String getStrategy() {
		return strategy;
	}
	
	public String getReferenceObject() {
		return referenceObj;
	}
	@Override
	public String getMainRoles() {
		String conStr = "";
		for(int i=0;i<getConStrategies().size(); i++) {
			conStr += getConStrategies().get(i);
			if(i!=getConStrategies().size()-1) 
				conStr += ",";
		}
		return "context - " + getContext() + ";  " + "strategy - " + getStrategy() + ";  "+ "concreteStrategy(s) - " + conStr;
	}
	
	
}
