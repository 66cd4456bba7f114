/*
 * Converts a plain-text design-pattern detection report into an XML file named newReport.xml. The
 * constructor builds an empty DOM document. format() then reads the input line by line. Whenever a
 * line starts with a known pattern header, it consumes a fixed number of following lines and turns
 * their tokens into one child element under report/instances. After the whole input has been read,
 * generateNewReport() serializes the document. The two token helpers pull whitespace-separated
 * words out of each line by position, so the converter depends on the exact line order and token
 * layout of the report.
 */
package beltaRia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Each instance owns one DOM document, which format() fills and writes, so format() should be
 * called only once per instance.
 */
public class PIONTReportFormater
{
	/**
	 * Path of the text report to read; it is opened only when format() runs, not in the
	 * constructor.
	 */
	private String fileName;
	/**
	 * Document shared by format() and generateNewReport(). It stays empty until format() adds the
	 * report root.
	 */
	private Document doc;
	
	/**
	 * Calls init() so that doc exists before format() starts creating elements.
	 */
	public PIONTReportFormater(String fileName)
	{
		super();
		this.fileName = fileName;
		init();
	}

	/**
	 * Builds the empty document with the default JAXP DocumentBuilderFactory and no extra parser
	 * settings.
	 */
	private void init()
	{
		DocumentBuilderFactory domfac=DocumentBuilderFactory.newInstance();    
		DocumentBuilder dombuilder = null;
		try
		{
			dombuilder = domfac.newDocumentBuilder();
		} catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		doc =dombuilder.newDocument();//建立一个空DOM文档对象
	}
	
	/**
	 * Each recognised header triggers a fixed sequence of readLine() calls. If a block in the
	 * input is shorter or differently ordered than expected, later lines are misread or a token
	 * helper throws. Calling this twice on one instance fails, because a DOM document accepts only
	 * one root element.
	 */
	public void format() throws IOException
	{
		//<report></report>
		Element report = doc.createElement("report");
		doc.appendChild(report);
		//<instances></instances>
		Element instances = doc.createElement("instances");
		report.appendChild(instances);

		// The reader is opened outside the try, so a missing file throws FileNotFoundException
		// before the finally block is reached.
		BufferedReader input = new BufferedReader(new FileReader(fileName));
		String inLine;
		try
		{
			// Lines that match none of the headers are ignored. Header matching is case-sensitive
			// and uses exact prefixes, for example "Composite pattern" and "Visitor pattern" with
			// a lowercase p.
			while ( ( inLine = input.readLine() ) != null )
			{
				// A Strategy block spans six lines after the header: context, strategy, concrete
				// strategies, association, context file and strategy file.
				if(inLine.startsWith("Strategy Pattern"))
				{
					//<strategyInstance></strategyInstance>
					Element strategyInstance = doc.createElement("strategyInstance");
					instances.appendChild(strategyInstance);
					inLine = input.readLine();
					// Only the first word of the line is kept, so anything after the class name on
					// that line is dropped.
					String contextName = getFirstTokenOf(inLine);
					
					//<context></context>
					Element context = doc.createElement("context");
					strategyInstance.appendChild(context);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					context.appendChild(name_e);
					Text name = doc.createTextNode(contextName);
					name_e.appendChild(name);
					
					//handle strategy label
					inLine = input.readLine();
					String strategyName = getFirstTokenOf(inLine);
					
					//<strategy></strategy>
					Element strategy = doc.createElement("strategy");
					strategyInstance.appendChild(strategy);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					strategy.appendChild(name_e2);
					Text name2 = doc.createTextNode(strategyName);
					name_e2.appendChild(name2);
					
					//handle concrete strategy label
					inLine = input.readLine();
					// Everything before index 28 is discarded as the line's label, and the
					// remaining words each become one concreteStrategy. A line shorter than 28
					// characters makes substring throw.
					inLine = inLine.substring(28, inLine.length());
					StringTokenizer st = new StringTokenizer(inLine);
					// A remainder with no words adds no concreteStrategy element, and the strategy
					// element keeps only its name.
					while(st.hasMoreTokens()){
						String conStrategy = st.nextToken();
						
						Element conStr = doc.createElement("concreteStrategy");
						strategy.appendChild(conStr);
						Text conText = doc.createTextNode(conStrategy);
						conStr.appendChild(conText);
						
					}

					
					//handle label association
					inLine = input.readLine();
					// The third word (index 2) becomes the context's referenceObject. If the line
					// has fewer than three words, an empty text node is written.
					String referenceObj = getIndexTokenOf(inLine, 2);
					Element reference = doc.createElement("referenceObject");
					context.appendChild(reference);
					Text refName = doc.createTextNode(referenceObj);
					reference.appendChild(refName);
					
					//handle label files
					// context file location
					inLine 		= input.readLine();
					// The context file path is the third word of the line.
					String fileLoc  = getIndexTokenOf(inLine, 2);
					// Drops the last character of that word, so "abcd" becomes "abc". If the line
					// has fewer than three words, the empty result makes substring(0, -1) throw.
					fileLoc = fileLoc.substring(0, fileLoc.length()-1);
					Text contextFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation = doc.createElement("fileLocation");
					context.appendChild(fileLocation);
					fileLocation.appendChild(contextFileLoc);
					
					//strategy file location
					inLine = input.readLine();
					// The strategy file path is the first word of the next line, taken whole with
					// no trimming.
					fileLoc = getIndexTokenOf(inLine, 0);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					strategy.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
				}
				else if(inLine.startsWith("Bridge Pattern"))
				{
					//<bridgeInstance></bridgeInstance>
					Element bridgeInstance = doc.createElement("bridgeInstance");
					instances.appendChild(bridgeInstance);
					// A Bridge block reads abstraction, implementor, one ignored line, then the
					// two file lines, following the same file-path rules as Strategy.
					inLine = input.readLine();
					String abstractionName = getFirstTokenOf(inLine);
					
					//<abstraction></abstraction>
					Element abstraction = doc.createElement("abstraction");
					bridgeInstance.appendChild(abstraction);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					abstraction.appendChild(name_e);
					Text name = doc.createTextNode(abstractionName);
					name_e.appendChild(name);
					
					//handle implementor label
					inLine = input.readLine();
					String implementorName = getFirstTokenOf(inLine);
					
					//<implementor></implementor>
					Element implementor = doc.createElement("implementor");
					bridgeInstance.appendChild(implementor);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					implementor.appendChild(name_e2);
					Text name2 = doc.createTextNode(implementorName);
					name_e2.appendChild(name2);
					

					
					//skip one line
					inLine = input.readLine();
					
					//handle label files
					// abstraction file location
					inLine 		= input.readLine();
					// Same rule as the Strategy context path: the third word with its last
					// character removed.
					String fileLoc  = getIndexTokenOf(inLine, 2);
					fileLoc = fileLoc.substring(0, fileLoc.length()-1);
					Text contextFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation = doc.createElement("fileLocation");
					abstraction.appendChild(fileLocation);
					fileLocation.appendChild(contextFileLoc);
					
					//implementor file location
					inLine = input.readLine();
					// The implementor path is the first word of its line.
					fileLoc = getIndexTokenOf(inLine, 0);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					implementor.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
				}
				else if(inLine.startsWith("Composite pattern"))
				{
					//<compositeInstance></compositeInstance>
					Element compositeInstance = doc.createElement("compositeInstance");
					instances.appendChild(compositeInstance);
					inLine = input.readLine();
					// A Composite block has five lines, and neither of its file paths has a
					// character trimmed.
					String compositeName = getFirstTokenOf(inLine);
					
					//<composite></composite>
					Element composite = doc.createElement("composite");
					compositeInstance.appendChild(composite);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					composite.appendChild(name_e);
					Text name = doc.createTextNode(compositeName);
					name_e.appendChild(name);
					
					//handle children label
					inLine = input.readLine();
					// Only the first word of the children line is stored as a single children
					// element, even if the line lists several names.
					String children = getFirstTokenOf(inLine);
					Element children_e = doc.createElement("children");
					composite.appendChild(children_e);
					Text childrenName = doc.createTextNode(children);
					children_e.appendChild(childrenName);
					
					//handle component label
					inLine = input.readLine();
					String componentName = getFirstTokenOf(inLine);
					
					//<component></component>
					Element component = doc.createElement("component");
					compositeInstance.appendChild(component);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					component.appendChild(name_e2);
					Text name2 = doc.createTextNode(componentName);
					name_e2.appendChild(name2);
					
					//composite file location
					inLine = input.readLine();
					// Unlike Strategy and Bridge, the composite path is the untrimmed third word.
					String fileLoc = getIndexTokenOf(inLine, 2);
					Text contextFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation = doc.createElement("fileLocation");
					composite.appendChild(fileLocation);
					fileLocation.appendChild(contextFileLoc);
					
					//component file location
					inLine = input.readLine();
					// The component path is also the third word, taken from the following line.
					fileLoc = getIndexTokenOf(inLine, 2);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					component.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
				}
				else if(inLine.startsWith("Adapter Pattern"))
				{
					//<adapterInstance></adapterInstance>
					Element adapterInstance = doc.createElement("adapterInstance");
					// An Adapter block skips the line right after the header before reading
					// adapter and adaptee names.
					instances.appendChild(adapterInstance);
					//skip one line
					inLine = input.readLine();
					//adapter
					inLine = input.readLine();
					// The adapter name is the first word of the second line after the header.
					String adapterName = getFirstTokenOf(inLine);
					
					//<adapter></adapter>
					Element adapter = doc.createElement("adapter");
					adapterInstance.appendChild(adapter);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					adapter.appendChild(name_e);
					Text name = doc.createTextNode(adapterName);
					name_e.appendChild(name);
					
					//handle adaptee label
					inLine = input.readLine();
					String adapteeName = getFirstTokenOf(inLine);
					
					//<adaptee></adaptee>
					Element adaptee = doc.createElement("adaptee");
					adapterInstance.appendChild(adaptee);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					adaptee.appendChild(name_e2);
					Text name2 = doc.createTextNode(adapteeName);
					name_e2.appendChild(name2);
					
					//adapter file location
					inLine = input.readLine();
					// Both adapter file paths are the third word of their lines, with nothing
					// trimmed.
					String fileLoc = getIndexTokenOf(inLine, 2);
					Text contextFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation = doc.createElement("fileLocation");
					adapter.appendChild(fileLocation);
					fileLocation.appendChild(contextFileLoc);
					
					//adaptee file location
					inLine = input.readLine();
					// The adaptee path comes from the line after the adapter path.
					fileLoc = getIndexTokenOf(inLine, 2);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					adaptee.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
					
				}
				else if(inLine.startsWith("Proxy Pattern"))
				{
					//<proxyInstance></proxyInstance>
					Element proxyInstance = doc.createElement("proxyInstance");
					instances.appendChild(proxyInstance);
					inLine = input.readLine();
					// The line after the header names the proxy; the next one names the subject.
					String proxyName = getFirstTokenOf(inLine);
					
					//<proxy></proxy>
					Element proxy = doc.createElement("proxy");
					proxyInstance.appendChild(proxy);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					proxy.appendChild(name_e);
					Text name = doc.createTextNode(proxyName);
					name_e.appendChild(name);
					
					//handle subject label
					inLine = input.readLine();
					String proxyIntfName = getFirstTokenOf(inLine);
					
					//<subject></subject>
					Element subject = doc.createElement("subject");
					proxyInstance.appendChild(subject);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					subject.appendChild(name_e2);
					Text name2 = doc.createTextNode(proxyIntfName);
					name_e2.appendChild(name2);
					
					//handle real subject list
					Element realSubjects = doc.createElement("realSubjects");
					proxyInstance.appendChild(realSubjects);
					
					//real subjects start at the fourth token
					inLine = input.readLine();
					// Tokens at index 0 to 2 of this line are label words, so collection starts at
					// index 3.
					int index = 3;
					String realSubject = getIndexTokenOf(inLine, index);
					// The loop stops when getIndexTokenOf runs past the last word. For "a b c X
					// Y", it adds realSubject X, then Y, then stops at index 5. Four or fewer
					// words leave realSubjects empty.
					while(realSubject != ""){
						Element realSubject_e = doc.createElement("realSubject");
						realSubjects.appendChild(realSubject_e);
						Text name_t = doc.createTextNode(realSubject);
						realSubject_e.appendChild(name_t);
						index ++;
						realSubject = getIndexTokenOf(inLine, index);
					}
					
					//proxy file location
					inLine = input.readLine();
					// Only the proxy gets a fileLocation, the third word of the line after the
					// real subjects.
					String fileLoc = getIndexTokenOf(inLine, 2);
					Text contextFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation = doc.createElement("fileLocation");
					proxy.appendChild(fileLocation);
					fileLocation.appendChild(contextFileLoc);
				}
				else if(inLine.startsWith("Visitor pattern"))
				{
					//<visitorInstance></visitorInstance>
					Element visitorInstance = doc.createElement("visitorInstance");
					instances.appendChild(visitorInstance);
					//handle visitor
					inLine = input.readLine();
					// A Visitor block reads visitor, visitee, accept method, visit method, one
					// ignored line, then the visitee file.
					String visitorName = getFirstTokenOf(inLine);
					
					//<visitor></visitor>
					Element visitor = doc.createElement("visitor");
					visitorInstance.appendChild(visitor);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					visitor.appendChild(name_e);
					Text name = doc.createTextNode(visitorName);
					name_e.appendChild(name);
					
					//handle visitee label
					inLine = input.readLine();
					String visiteeName = getFirstTokenOf(inLine);
					
					//<visitee></visitee>
					Element visitee = doc.createElement("visitee");
					visitorInstance.appendChild(visitee);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					visitee.appendChild(name_e2);
					Text name2 = doc.createTextNode(visiteeName);
					name_e2.appendChild(name2);
					
					//handle accept label
					inLine = input.readLine();
					// The accept method belongs to the visitee, while the visit method read next
					// belongs to the visitor.
					String acceptMethod = getFirstTokenOf(inLine);
					Element accept = doc.createElement("acceptMethod");
					visitee.appendChild(accept);
					Text acceptName = doc.createTextNode(acceptMethod);
					accept.appendChild(acceptName);
					
					//handle visit label
					inLine = input.readLine();
					String visitMethod = getFirstTokenOf(inLine);
					Element visit = doc.createElement("visitMethod");
					visitor.appendChild(visit);
					Text visitName = doc.createTextNode(visitMethod);
					visit.appendChild(visitName);
					
					//skip one line
					inLine = input.readLine();
					
					//visitee file location
					inLine = input.readLine();
					// Only the visitee gets a fileLocation, taken as the third word of its line.
					String fileLoc = getIndexTokenOf(inLine, 2);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					visitee.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
					
				}
				else if(inLine.startsWith("Template Method Found"))
				{
					//<templateMethodInstance></templateMethodInstance>
					Element templateMethodInstance = doc.createElement("templateMethodInstance");
					instances.appendChild(templateMethodInstance);
					inLine = input.readLine();
					// A Template Method block reads the abstract class, template method, primitive
					// method and file line, and nests all of them under abstractClass.
					String abstractName = getFirstTokenOf(inLine);
					
					//<abstractClass></abstractClass>
					Element abstract_e = doc.createElement("abstractClass");
					templateMethodInstance.appendChild(abstract_e);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					abstract_e.appendChild(name_e);
					Text name = doc.createTextNode(abstractName);
					name_e.appendChild(name);
					
					//handle template method line
					inLine = input.readLine();
					// Only the first word of the template method line is kept.
					String templateMethod = getFirstTokenOf(inLine);
					
					//<templateMethod></templateMethod>
					Element template_e = doc.createElement("templateMethod");
					abstract_e.appendChild(template_e);					
					Text name2 = doc.createTextNode(templateMethod);
					template_e.appendChild(name2);
					
					//handle primitive method line
					inLine = input.readLine();
					// Only one primitiveMethod is recorded, from the first word of its line.
					String primitiveMethod = getFirstTokenOf(inLine);
					
					//<primitiveMethod></primitiveMethod>
					Element primitive_e = doc.createElement("primitiveMethod");
					abstract_e.appendChild(primitive_e);					
					Text name3 = doc.createTextNode(primitiveMethod);
					primitive_e.appendChild(name3);
					
					// abstract class file location
					inLine = input.readLine();
					// The abstract class path is the untrimmed third word.
					String fileLoc = getIndexTokenOf(inLine, 2);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					abstract_e.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
				}
				else if(inLine.startsWith("State Pattern"))
				{
					//<stateInstance></stateInstance>
					Element stateInstance = doc.createElement("stateInstance");
					instances.appendChild(stateInstance);
					inLine = input.readLine();
					// A State block mirrors Strategy but adds a request method line and one
					// ignored line before the file lines.
					String contextName = getFirstTokenOf(inLine);
					
					//<context></context>
					Element context = doc.createElement("context");
					stateInstance.appendChild(context);
					
					//<name></name>
					Element name_e = doc.createElement("name");
					context.appendChild(name_e);
					Text name = doc.createTextNode(contextName);
					name_e.appendChild(name);
					
					//handle state label
					inLine = input.readLine();
					String stateName = getFirstTokenOf(inLine);
					
					//<state></state>
					Element state = doc.createElement("state");
					stateInstance.appendChild(state);
					
					//<name></name>
					Element name_e2 = doc.createElement("name");
					state.appendChild(name_e2);
					Text name2 = doc.createTextNode(stateName);
					name_e2.appendChild(name2);
					
					//handle concrete state label
					inLine = input.readLine();
					// Everything before index 25 is discarded, and each remaining word becomes a
					// concreteState. Lines shorter than 25 characters make substring throw.
					inLine = inLine.substring(25, inLine.length());
					StringTokenizer st = new StringTokenizer(inLine);
					while(st.hasMoreTokens()){
						String conState = st.nextToken();
						
						Element conStr = doc.createElement("concreteState");
						state.appendChild(conStr);
						Text conText = doc.createTextNode(conState);
						conStr.appendChild(conText);
					}

					//handle label association
					inLine = input.readLine();
					// The third word becomes the context's referenceObject, or empty text if the
					// line has fewer than three words.
					String referenceObj = getIndexTokenOf(inLine, 2);
					Element reference = doc.createElement("referenceObject");
					context.appendChild(reference);
					Text refName = doc.createTextNode(referenceObj);
					reference.appendChild(refName);
					
					//handle request method
					inLine = input.readLine();
					// The first word of this line is stored as the context's requestMethod.
					String requestMethod = getFirstTokenOf(inLine);
					Element request = doc.createElement("requestMethod");
					context.appendChild(request);
					Text request_t = doc.createTextNode(requestMethod);
					request.appendChild(request_t);
					
					//skip one line
					inLine = input.readLine();
		
					//handle label files
					// context file location
					inLine 		= input.readLine();
					// As with Strategy, the context path is the third word with its last character
					// removed.
					String fileLoc  = getIndexTokenOf(inLine, 2);
					fileLoc = fileLoc.substring(0, fileLoc.length()-1);
					Text contextFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation = doc.createElement("fileLocation");
					context.appendChild(fileLocation);
					fileLocation.appendChild(contextFileLoc);
					
					//state file location
					inLine = input.readLine();
					// The state path is the first word of the next line, kept whole.
					fileLoc = getIndexTokenOf(inLine, 0);
					Text strategyFileLoc = doc.createTextNode(fileLoc);
					Element fileLocation2 = doc.createElement("fileLocation");
					state.appendChild(fileLocation2);
					fileLocation2.appendChild(strategyFileLoc);
				}
			}
			// Runs only after the whole input has been read without an exception, so newReport.xml
			// is written only when parsing succeeds.
			generateNewReport();
		} finally
		{
			try
			{
				// Closing here runs whether parsing succeeds or throws. A failure to close is only
				// printed, so it does not hide an earlier exception.
				input.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}


	}

	/**
	 * Serializes doc with a default identity Transformer and wraps both transformer exceptions in
	 * IOException, so format() declares a single checked exception.
	 */
	private void generateNewReport() throws IOException
	{
		TransformerFactory tfactory = TransformerFactory.newInstance();
        try
		{
			Transformer transformer = tfactory.newTransformer();
			DOMSource source = new DOMSource(doc);
	        // The output name is fixed and resolved against the working directory, so each run
	        // overwrites the previous newReport.xml.
	        StreamResult result = new StreamResult(new File("newReport.xml"));
	        transformer.transform(source, result);
		} catch (TransformerConfigurationException e)
		{
			throw new IOException(e);
		} catch (TransformerException e)
		{
			throw new IOException(e);
		}
	}
	
	/**
	 * get the first word in one line
	 * @param str
	 * @return
	 */
	private String getFirstTokenOf(String str) {
		// A blank or whitespace-only line has no token, so nextToken throws
		// NoSuchElementException.
		StringTokenizer st = new StringTokenizer(str);
		return st.nextToken();
	}
	
	/**
	 * Returns the word at a zero-based position among whitespace-separated words, or the empty
	 * string if index is negative or past the end. For "a b c", index 2 gives "c" and index 3
	 * gives "".
	 */
	private String getIndexTokenOf(String str, int index) {
		if(index < 0)
			return "";
		StringTokenizer st = new StringTokenizer(str);
		int count = 0;
		while(st.hasMoreTokens()){
			// The token is consumed only once count matches index; every earlier token is skipped.
			if(count == index)
				return st.nextToken();
			st.nextToken();
			count ++;
		}
		return "";
		
	}
	
	/**
	 * Reads the input path from the first argument and converts it. IOExceptions are printed
	 * rather than rethrown.
	 */
	public static void main(String[] args)
	{
		try
		{
			// Running with no arguments throws ArrayIndexOutOfBoundsException, which the
			// IOException handler does not catch.
			new PIONTReportFormater(args[0]).format();//the PINOT results file
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
