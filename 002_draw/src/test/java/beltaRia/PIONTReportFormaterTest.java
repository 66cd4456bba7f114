/*
 * Runs PIONTReportFormater.main on the PINOT results text in test resources. It then reads back,
 * through ReportReader, the XML that main is expected to leave as newReport.xml. For each of eight
 * pattern kinds it checks one instance with its main-role string, plus a few role-specific fields.
 */
package beltaRia;

import static org.junit.Assert.assertEquals;

import instances.Instance;
import instances.StateInstance;
import instances.StrategyInstance;
import instances.TemplateMethodInstance;
import instances.VisitorInstance;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class PIONTReportFormaterTest {
	/**
	 * main is given only the input path, so the test relies on it writing this fixed name relative
	 * to the working directory.
	 */
	private final File out = new File("newReport.xml");

	@After
	public void deleteReport() {
		out.delete();
	}

	@Test
	public void turnsEveryPinotInstanceIntoXml() {
		// Removes any report left by an earlier run first, so the reads below can only see what
		// this call writes.
		out.delete();
		PIONTReportFormater.main(new String[] {new File("src/test/resources/pinot_results.txt").getAbsolutePath()});
		ReportReader r = new ReportReader(out.getPath());
		assertRoles("context - Editor;  strategy - Layout;  concreteStrategy(s) - GridLayout,FlowLayout", r.getStrategyInstances());
		assertRoles("abstraction - Shape;  implementor - Renderer", r.getBridgeInstances());
		assertRoles("composite - Group;  component - Shape", r.getCompositeInstances());
		assertRoles("adapter - PrinterAdapter;  adaptee - LegacyPrinter", r.getAdapterInstances());
		assertRoles("proxy - ImageProxy;  subject - Image;  realSubject(s) - RealImage", r.getProxyInstances());
		assertRoles("visitor - ShapeVisitor;  visitee - Shape", r.getVisitorInstances());
		// A template method with no concrete class is expected to print the word null in its role
		// string.
		assertRoles("abstractionClass - Exporter;  concreteClass - null", r.getTemplateMethodInstances());
		assertRoles("context - Connection;  state - ConnectionState;  concreteState(s) - OpenState,ClosedState", r.getStateInstances());
		assertEquals("layout", ((StrategyInstance) r.getStrategyInstances().get(0)).getReferenceObject());
		VisitorInstance v = (VisitorInstance) r.getVisitorInstances().get(0);
		assertEquals(Arrays.asList("visitShape", "accept"), Arrays.asList(v.getVisit_method(), v.getAccept_method()));
		TemplateMethodInstance t = (TemplateMethodInstance) r.getTemplateMethodInstances().get(0);
		assertEquals("export", t.getTemplateMethod());
		assertEquals(Arrays.asList("writeHeader"), t.getPrimitiveMethods());
		StateInstance s = (StateInstance) r.getStateInstances().get(0);
		assertEquals(Arrays.asList("state", "open"), Arrays.asList(s.getStateReference(), s.getRequest()));
	}

	/**
	 * Uses the expected text as the failure message, so a wrong count names the pattern; each kind
	 * must yield exactly one instance.
	 */
	private static void assertRoles(String expected, List<Instance> instances) {
		assertEquals(expected, 1, instances.size());
		assertEquals(expected, instances.get(0).getMainRoles());
	}
}
