package instances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class UtilitiesTest {
	private static final String PROJECT = new File("src/test/resources/project").getAbsolutePath();
	private static final List<String> NONE = Collections.emptyList();

	@Test
	public void readsTypeAndParentsFromClassHeader() {
		assertParents("PrinterAdapter", 1, Arrays.asList("LegacyPrinter"), Arrays.asList("Printer"));
		assertParents("Circle", 1, Arrays.asList("Shape"), Arrays.asList("Serializable", "Cloneable"));
		assertParents("Connection", 1, NONE, Arrays.asList("Channel"));
		assertParents("Layout", 2, NONE, NONE);
	}

	@Test
	public void unknownClassHasTypeZeroAndIsRemembered() {
		assertParents("NoSuchClass", 0, NONE, NONE);
		assertTrue(CanNotFoundClasses.Instance().contain("NoSuchClass"));
	}

	private static void assertParents(String name, int type, List<String> classes, List<String> interfaces) {
		List<String> c = new LinkedList<String>();
		List<String> i = new LinkedList<String>();
		assertEquals(name, type, Utilities.getParents(PROJECT, name, c, i));
		assertEquals(name, classes, c);
		assertEquals(name, interfaces, i);
	}
}
