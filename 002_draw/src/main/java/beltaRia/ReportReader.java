/*
 * Parses an XML report of design-pattern instances into eight per-pattern lists of Instance
 * objects. The constructor does all the work: it parses the file once and sorts each recognised
 * child of the first "instances" element into one handler per pattern. Each handler pulls the role
 * names and optional member names out of the element's descendants and adds one instance to its
 * pattern's list. After construction the getters hand out those lists, and getInstancesContains
 * searches all of them for a class name.
 */
package beltaRia;

import instances.AdapterInstance;
import instances.BridgeInstance;
import instances.CompositeInstance;
import instances.DesignPattern;
import instances.Instance;
import instances.ProxyInstance;
import instances.StateInstance;
import instances.StrategyInstance;
import instances.TemplateMethodInstance;
import instances.VisitorInstance;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ReportReader {
	/**
	 * Path of the report file, opened once by init() during construction.
	 */
	private String fileName;
	/**
	 * Each of the eight lists holds only instances of one pattern, filled in document order by the
	 * matching handler.
	 */
	private List<Instance> strategyInsList;
	private List<Instance> bridgeInsList;
	private List<Instance> compositeInsList;
	private List<Instance> adapterInsList;
	private List<Instance> proxyInsList;
	private List<Instance> visitorInsList;
	private List<Instance> templateMethodInsList;
	private List<Instance> stateInsList;
	
	public ReportReader(String fileName) {
		this.fileName = fileName;
		this.strategyInsList = new LinkedList<Instance>();
		this.bridgeInsList = new LinkedList<Instance>();
		this.compositeInsList = new LinkedList<Instance>();
		this.adapterInsList = new LinkedList<Instance>();
		this.proxyInsList = new LinkedList<Instance>();
		this.visitorInsList = new LinkedList<Instance>();
		this.templateMethodInsList = new LinkedList<Instance>();
		this.stateInsList = new LinkedList<Instance>();
		// Parsing runs last, so all eight lists exist before any handler adds to them; a reader is
		// fully populated or construction throws.
		init();
	}
	
	private void init() {
		// Builds a non-validating, namespace-unaware DOM parser by default; the features set below
		// only change how external entities and DTDs are handled.
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		InputStream is = null;
		// Every checked failure (parser setup, missing file, malformed XML, read error) is
		// rethrown as an unchecked RuntimeException, so a caller of the constructor sees no
		// checked exceptions.
		try {
			// do not resolve external entities or DTDs from the report file
			domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The features must be set before the builder is created, because the factory's
			// settings are copied into it at this point.
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			
			is = new FileInputStream(fileName);
			
			Document doc = dombuilder.parse(is);
			Element root = doc.getDocumentElement();
			// Only the first "instances" element is used, and it is searched for at any depth
			// under the root; its direct child nodes, including text and comment nodes, form the
			// list walked below.
			NodeList instances = root.getElementsByTagName("instances").
							item(0).getChildNodes();
			
			if(instances != null) {
				// The loop index, not a running count of elements, becomes each instance's id. If
				// whitespace text nodes sit between the elements, the first element gets id 1 and
				// the next id 3, so ids are unique but not consecutive.
				for(int i = 0; i < instances.getLength(); i++) {
					Node ins = instances.item(i);
					// Text, comment and other non-element nodes are skipped, as are elements whose
					// names match none of the eight checks below.
					if(ins.getNodeType() == Node.ELEMENT_NODE) {
						if(ins.getNodeName().equals("strategyInstance")) {
							handleStrategyInstance(i, ins);
						}
						else if(ins.getNodeName().equals("bridgeInstance")) {
							handleBridgeInstance(i, ins);
						}
						else if(ins.getNodeName().equals("compositeInstance")) {
							handleCompositeInstance(i, ins);
						}
						else if(ins.getNodeName().equals("adapterInstance")) {
							handleAdapterInstance(i, ins);
						}
						else if(ins.getNodeName().equals("proxyInstance")) {
							handleProxyInstance(i, ins);
						}
						else if(ins.getNodeName().equals("visitorInstance")) {
							handleVisitorInstance(i, ins);
						}
						else if(ins.getNodeName().equals("templateMethodInstance")) {
							handleTemplateMethodInstance(i, ins);
						}
						else if(ins.getNodeName().equals("stateInstance")) {
							handleStateInstance(i, ins);
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			// The stream is closed whether parsing succeeded or threw; a failure while closing is
			// only printed and does not replace the original exception.
			try {
				if(is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Requires a "context" and a "strategy" element, each with a non-empty "name"; a missing one
	 * makes the chained item(0) calls throw a NullPointerException. The other fields are optional
	 * and stay null when absent.
	 */
	private void handleStrategyInstance(int id, Node ins) {
		// getElementsByTagName searches all descendants in document order, so item(0) is the first
		// matching element at any depth, not only a direct child.
		Node context = ((Element)ins).getElementsByTagName("context").item(0);
		String c_name = ((Element)context).getElementsByTagName("name").
				item(0).getChildNodes().item(0).getNodeValue();
		String contextInterface = null;
		String referenceObj = null;
		if(((Element)context).getElementsByTagName("contextInterface").getLength() != 0) 
			contextInterface = ((Element)context).getElementsByTagName("contextInterface").
												item(0).getChildNodes().item(0).getNodeValue();
		if(((Element)context).getElementsByTagName("referenceObject").getLength() != 0) 
			referenceObj = ((Element)context).getElementsByTagName("referenceObject").
											item(0).getChildNodes().item(0).getNodeValue();

		Node strategy = ((Element)ins).getElementsByTagName("strategy").item(0);
		String s_name = ((Element)strategy).getElementsByTagName("name").
				item(0).getChildNodes().item(0).getNodeValue();
		String strategyInterface = null;
		if(((Element)strategy).getElementsByTagName("strategyInterface").getLength() != 0)
			strategyInterface = ((Element)strategy).getElementsByTagName("strategyInterface").
				item(0).getChildNodes().item(0).getNodeValue();
		
		// Collects every "concreteStrategy" under the strategy element in document order; none
		// gives an empty list, never null.
		NodeList conStrategies = ((Element)strategy).getElementsByTagName("concreteStrategy");
		
		List<String> concreteStrategies = new LinkedList<String>();
		
		if(conStrategies.getLength() != 0) {
			for(int i = 0; i < conStrategies.getLength(); i++) {
				Node conStr = conStrategies.item(i);
				// getFirstChild() gives the text of each entry, so an empty concreteStrategy
				// element would throw here.
				concreteStrategies.add(conStr.getFirstChild().getNodeValue());
			}
		}
		
		// null is passed as the third constructor argument for every instance this class builds.
		strategyInsList.add(
				new StrategyInstance(id, DesignPattern.STRATEGY, null, 
						c_name, s_name, concreteStrategies, referenceObj, 
							contextInterface, strategyInterface));
		
	}

	/**
	 * Reads "abstraction" and "implementor" the same way as the strategy handler reads its two
	 * roles: their names are required, operation, implementorReference and operationImp are
	 * optional and stay null when absent.
	 */
	private void handleBridgeInstance(int id, Node ins) {
		Node abs = ((Element)ins).getElementsByTagName("abstraction").item(0);
		String a_name = ((Element)abs).getElementsByTagName("name").
					item(0).getChildNodes().item(0).getNodeValue();
		String operation = null;
		String implementorReference = null;
		if(((Element)abs).getElementsByTagName("operation").getLength() != 0)
			operation = ((Element)abs).getElementsByTagName("operation").
							item(0).getChildNodes().item(0).getNodeValue();
		if(((Element)abs).getElementsByTagName("implementorReference").getLength() != 0)
			implementorReference = ((Element)abs).getElementsByTagName("implementorReference").
							item(0).getChildNodes().item(0).getNodeValue();
		
		Node implementor = ((Element)ins).getElementsByTagName("implementor").item(0);
		String i_name = ((Element)implementor).getElementsByTagName("name").
							item(0).getChildNodes().item(0).getNodeValue();
		String operationImp = null;
		if(((Element)implementor).getElementsByTagName("operationImp").getLength() != 0)
			operationImp = ((Element)implementor).getElementsByTagName("operationImp").
								item(0).getChildNodes().item(0).getNodeValue();
		
		// Every "concreteImplementor" under the implementor element, at any depth, becomes one
		// entry of the list in document order.
		NodeList conImps = ((Element)implementor).getElementsByTagName("concreteImplementor");
		
		List<String> concreteImps = new LinkedList<String>();
		
		if(conImps.getLength() != 0) {
			for(int i = 0; i < conImps.getLength(); i++) {
				Node conStr = conImps.item(i);
				concreteImps.add(conStr.getFirstChild().getNodeValue());
			}
		}
		
		// The constructor takes abstraction, implementor and concrete implementors before the
		// reference and the two operation names, so the argument order differs from the order they
		// were read.
		bridgeInsList.add(
				new BridgeInstance(id, DesignPattern.BRIDGE, null, 
						a_name, i_name, concreteImps, implementorReference,
							operation, operationImp));			
	}
	
	/**
	 * Both "composite" and "component" names are required; "operation" and "children" are
	 * optional, and children is kept as a single string, not a list.
	 */
	private void handleCompositeInstance(int id, Node ins) {
		Node composite = ((Element)ins).getElementsByTagName("composite").item(0);
		String c1_name = ((Element)composite).getElementsByTagName("name").
						item(0).getChildNodes().item(0).getNodeValue();
		String operation = null;
		if(((Element)composite).getElementsByTagName("operation").getLength() != 0)
			operation = ((Element)composite).getElementsByTagName("operation").
					item(0).getChildNodes().item(0).getNodeValue();
		
		Node component = ((Element)ins).getElementsByTagName("component").item(0);
		String c2_name = ((Element)component).getElementsByTagName("name").
							item(0).getChildNodes().item(0).getNodeValue();
		String children = null;
		if(((Element)component).getElementsByTagName("children").getLength() != 0)
			children = ((Element)component).getElementsByTagName("children").
							item(0).getChildNodes().item(0).getNodeValue();
		
		compositeInsList.add(
				new CompositeInstance(id, DesignPattern.COMPOSITE, null, 
						c1_name, c2_name, children, operation));	
	}
	
	/**
	 * Both "adapter" and "adaptee" names are required; "requestMethod" and "specificRequest" are
	 * optional and stay null when absent.
	 */
	private void handleAdapterInstance(int id, Node ins) {
		Node adapter = ((Element)ins).getElementsByTagName("adapter").item(0);
		String a1_name = ((Element)adapter).getElementsByTagName("name").
							item(0).getChildNodes().item(0).getNodeValue();
		String requestMethod = null;
		if(((Element)adapter).getElementsByTagName("requestMethod").getLength() != 0)
			requestMethod = ((Element)adapter).getElementsByTagName("requestMethod").
								item(0).getChildNodes().item(0).getNodeValue();
		
		Node adaptee = ((Element)ins).getElementsByTagName("adaptee").item(0);
		String a2_name = ((Element)adaptee).getElementsByTagName("name").
							item(0).getChildNodes().item(0).getNodeValue();
		String specificRequest = null;
		if(((Element)adaptee).getElementsByTagName("specificRequest").getLength() != 0)
			specificRequest = ((Element)adaptee).getElementsByTagName("specificRequest").
									item(0).getChildNodes().item(0).getNodeValue();
		
		adapterInsList.add(
				new AdapterInstance(id, DesignPattern.ADAPTER, null, 
						a1_name, a2_name, requestMethod, specificRequest));	
	}
	
	/**
	 * Requires "proxy", "subject" and a "realSubjects" wrapper, each with the needed content;
	 * without the wrapper, the cast of a null node succeeds and the getElementsByTagName call on
	 * it throws a NullPointerException.
	 */
	private void handleProxyInstance(int id, Node ins) {
		Node proxy = ((Element)ins).getElementsByTagName("proxy").item(0);
		String p_name = ((Element)proxy).getElementsByTagName("name").
							item(0).getChildNodes().item(0).getNodeValue();
		String realSubjectReference = null;
		if(((Element)proxy).getElementsByTagName("realSubjectReference").getLength() != 0)
			realSubjectReference = ((Element)proxy).getElementsByTagName("realSubjectReference").
										item(0).getChildNodes().item(0).getNodeValue();
		
		Node subject = ((Element)ins).getElementsByTagName("subject").item(0);
		String s_name = ((Element)subject).getElementsByTagName("name").
							item(0).getChildNodes().item(0).getNodeValue();
		String request = null;
		if(((Element)subject).getElementsByTagName("request").getLength() != 0)
			request = ((Element)subject).getElementsByTagName("request").
							item(0).getChildNodes().item(0).getNodeValue();
		
		Node realSubjects = ((Element)ins).getElementsByTagName("realSubjects").item(0);
		// Only "realSubject" elements inside the first realSubjects wrapper are collected, in
		// document order.
		NodeList subjects = ((Element)realSubjects).getElementsByTagName("realSubject");
		List<String> r_subjects = new LinkedList<String>();
		
		if(subjects.getLength() != 0) {
			for(int i = 0; i < subjects.getLength(); i++) {
				Node conStr = subjects.item(i);
				r_subjects.add(conStr.getFirstChild().getNodeValue());
			}
		}
		proxyInsList.add(
				new ProxyInstance(id, DesignPattern.PROXY, null, 
						p_name, s_name, r_subjects, realSubjectReference, request));	
	}
	
	/**
	 * Both "visitor" and "visitee" names are required; "visitMethod" and "acceptMethod" are
	 * optional and stay null when absent.
	 */
	private void handleVisitorInstance(int id, Node ins) {
		Node visitor = ((Element)ins).getElementsByTagName("visitor").item(0);
		String v1_name = ((Element)visitor).getElementsByTagName("name").
				item(0).getChildNodes().item(0).getNodeValue();
		String visitMethod = null;
		if(((Element)visitor).getElementsByTagName("visitMethod").getLength() != 0)
			visitMethod = ((Element)visitor).getElementsByTagName("visitMethod").
					item(0).getChildNodes().item(0).getNodeValue();
		
		Node visitee = ((Element)ins).getElementsByTagName("visitee").item(0);
		String v2_name = ((Element)visitee).getElementsByTagName("name").
				item(0).getChildNodes().item(0).getNodeValue();
		String acceptMethod = null;
		if(((Element)visitee).getElementsByTagName("acceptMethod").getLength() != 0)
			acceptMethod = ((Element)visitee).getElementsByTagName("acceptMethod").
								item(0).getChildNodes().item(0).getNodeValue();
		
		visitorInsList.add(
				new VisitorInstance(id, DesignPattern.VISITOR, null, 
						v1_name, v2_name, visitMethod, acceptMethod));	
	}
	
	/**
	 * Unlike the other handlers, only the "abstractClass" role is required here; the concrete
	 * class is optional as a whole.
	 */
	private void handleTemplateMethodInstance(int id, Node ins) {
		Node abstractClass = ((Element)ins).getElementsByTagName("abstractClass").item(0);
		String a_name = ((Element)abstractClass).getElementsByTagName("name").
								item(0).getChildNodes().item(0).getNodeValue();
		String templateMethod = null;
		if(((Element)abstractClass).getElementsByTagName("templateMethod").getLength() != 0)
			templateMethod = ((Element)abstractClass).getElementsByTagName("templateMethod").
								item(0).getChildNodes().item(0).getNodeValue();
		
		// Every "primitiveMethod" below abstractClass, at any depth, becomes one list entry in
		// document order.
		NodeList priMethods = ((Element)abstractClass).getElementsByTagName("primitiveMethod");
		List<String> primitiveMethods = new LinkedList<String>();
		
		if(priMethods.getLength() != 0) {
			for(int i = 0; i < priMethods.getLength(); i++) {
				Node conStr = priMethods.item(i);
				primitiveMethods.add(conStr.getFirstChild().getNodeValue());
			}
		}
		
		Node concreteClass = null;
		String c_name = null;
		// When no "concreteClass" element exists, c_name stays null; when it exists, its "name" is
		// still required.
		if(((Element)ins).getElementsByTagName("concreteClass").getLength() != 0) {
			concreteClass = ((Element)ins).getElementsByTagName("concreteClass").item(0);
			c_name = ((Element)concreteClass).getElementsByTagName("name").
									item(0).getChildNodes().item(0).getNodeValue();
		}
		
		templateMethodInsList.add(
				new TemplateMethodInstance(id, DesignPattern.TEMPLATE_METHOD, null, 
						a_name, c_name, templateMethod, primitiveMethods));	
	}
	
	/**
	 * Reads the context's "requestMethod" and "referenceObject" and the state's "handle" as
	 * optional values; the two "name" elements are required.
	 */
	private void handleStateInstance(int id, Node ins) {
		Node context = ((Element)ins).getElementsByTagName("context").item(0);
		String c_name = ((Element)context).getElementsByTagName("name").
				item(0).getChildNodes().item(0).getNodeValue();
		String request = null;
		String stateReference = null;
		if(((Element)context).getElementsByTagName("requestMethod").getLength() != 0) 
			request = ((Element)context).getElementsByTagName("requestMethod").
										item(0).getChildNodes().item(0).getNodeValue();
		if(((Element)context).getElementsByTagName("referenceObject").getLength() != 0) 
			stateReference = ((Element)context).getElementsByTagName("referenceObject").
										item(0).getChildNodes().item(0).getNodeValue();

		Node state = ((Element)ins).getElementsByTagName("state").item(0);
		String s_name = ((Element)state).getElementsByTagName("name").
				item(0).getChildNodes().item(0).getNodeValue();
		String handle = null;
		if(((Element)state).getElementsByTagName("handle").getLength() != 0)
			handle = ((Element)state).getElementsByTagName("handle").
				item(0).getChildNodes().item(0).getNodeValue();
		
		// Every "concreteState" under the state element becomes one list entry; none gives an
		// empty list.
		NodeList conStates = ((Element)state).getElementsByTagName("concreteState");
		
		List<String> concreteStates = new LinkedList<String>();
		
		if(conStates.getLength() != 0) {
			for(int i = 0; i < conStates.getLength(); i++) {
				Node conStr = conStates.item(i);
				concreteStates.add(conStr.getFirstChild().getNodeValue());
			}
		}
		
		// The constructor takes the reference before the request method, the reverse of the order
		// they were read above.
		stateInsList.add(
				new StateInstance(id, DesignPattern.STATE, null, 
						c_name, s_name, concreteStates, stateReference, request, handle));
		
	}
	
	/**
	 * Each getter returns the internal list itself, so changes a caller makes to it are seen by
	 * this reader and by getInstancesContains.
	 */
	public List<Instance> getStrategyInstances() {
		return strategyInsList;
	}
	
	public List<Instance> getAdapterInstances() {
		return adapterInsList;
	}
	
	public List<Instance> getBridgeInstances() {
		return bridgeInsList;
	}
	
	public List<Instance> getCompositeInstances() {
		return compositeInsList;
	}
	
	public List<Instance> getProxyInstances() {
		return proxyInsList;
	}
	
	public List<Instance> getStateInstances() {
		return stateInsList;
	}
	
	public List<Instance> getTemplateMethodInstances() {
		return templateMethodInsList;
	}
	
	public List<Instance> getVisitorInstances() {
		return visitorInsList;
	}
	
	/**
	 * Checks every instance of every pattern and keeps those whose getMainRoles() result contains
	 * className. Results are grouped by pattern in the fixed order strategy, bridge, composite,
	 * adapter, proxy, visitor, template method, state, and keep document order within each group.
	 * An instance is added at most once, since each one sits in exactly one list. No match gives
	 * an empty list, never null.
	 */
	public List<Instance> getInstancesContains(String className) {
		List<Instance> result = new LinkedList<Instance>();
		// get(i) on a LinkedList walks from the nearer end on each call, so each of these loops
		// takes time quadratic in the list's size.
		for(int i = 0; i < getStrategyInstances().size(); i++) {
			Instance ins = getStrategyInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getBridgeInstances().size(); i++) {
			Instance ins = getBridgeInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getCompositeInstances().size(); i++) {
			Instance ins = getCompositeInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getAdapterInstances().size(); i++) {
			Instance ins = getAdapterInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getProxyInstances().size(); i++) {
			Instance ins = getProxyInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getVisitorInstances().size(); i++) {
			Instance ins = getVisitorInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getTemplateMethodInstances().size(); i++) {
			Instance ins = getTemplateMethodInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		for(int i = 0; i < getStateInstances().size(); i++) {
			Instance ins = getStateInstances().get(i);
			if(ins.getMainRoles().contains(className))
				result.add(ins);
		}
		return result;
	}
	
	/**
	 * Building the reader is enough to parse the file; the result is discarded, so this only shows
	 * whether the fixed report path parses without an exception.
	 */
	public static void main(String[] args) {
		new ReportReader("E:\\eclipse\\Programs\\Tool4AidingSoftComprehension\\newReport.xml");
	}

}
