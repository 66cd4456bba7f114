/*
 * Reads the fixed report.xml from test resources through ReportReader. It checks that optional
 * elements give values only when the XML has them, and that getInstancesContains selects instances
 * by the classes in their main roles.
 */
package beltaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import instances.BridgeInstance;
import instances.Instance;
import instances.ProxyInstance;
import instances.StrategyInstance;
import instances.TemplateMethodInstance;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class ReportReaderTest {
	/**
	 * JUnit builds a new test object for each test method, so the report is parsed again for every
	 * test.
	 */
	private final ReportReader r = new ReportReader(new File("src/test/resources/report.xml").getAbsolutePath());

	@Test
	public void readsOptionalElementsOnlyWhenPresent() {
		BridgeInstance b = (BridgeInstance) r.getBridgeInstances().get(0);
		assertEquals("renderer", b.getImplementorReference());
		assertEquals(Arrays.asList("SvgRenderer"), b.getConImplementors());
		StrategyInstance s = (StrategyInstance) r.getStrategyInstances().get(0);
		assertEquals("layout", s.getReferenceObject());
		// Null is expected here, the value for an element the report leaves out.
		assertNull(s.getAlgorithmIntf());
		TemplateMethodInstance t = (TemplateMethodInstance) r.getTemplateMethodInstances().get(0);
		assertEquals(Arrays.asList("writeHeader", "writeBody"), t.getPrimitiveMethods());
		assertEquals("PdfExporter", t.getConcreteClass());
		assertEquals(Arrays.asList("RealImage"), ((ProxyInstance) r.getProxyInstances().get(0)).getRealSubjects());
	}

	@Test
	public void findsInstancesWhoseMainRolesNameTheClass() {
		List<Integer> ids = new LinkedList<Integer>();
		for (Instance i : r.getInstancesContains("Shape"))
			ids.add(i.getId());
		// The ids must come back in this order, and a name matching no main role gives an empty
		// list rather than null.
		assertEquals(Arrays.asList(3, 5, 11), ids);
		assertTrue(r.getInstancesContains("Util").isEmpty());
	}
}
