/*
 * Checks that Utilities reads a class header from source in the test project or in a temporary
 * folder. It returns 1 for a class, 2 for an interface and 0 when no source is found. It fills two
 * lists, one with extended classes and one with implemented or extended interfaces.
 */
package instances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilitiesTest {
	private static final String PROJECT = new File("src/test/resources/project").getAbsolutePath();
	private static final List<String> NONE = Collections.emptyList();

	@Test
	public void readsTypeAndParentsFromClassHeader() {
		assertParents("PrinterAdapter", 1, Arrays.asList("LegacyPrinter"), Arrays.asList("Printer"));
		// Circle's header spans three lines, and both implemented names are collected in
		// declaration order.
		assertParents("Circle", 1, Arrays.asList("Shape"), Arrays.asList("Serializable", "Cloneable"));
		// Channel lives in figures/io and is imported, yet it is reported by its simple name.
		assertParents("Connection", 1, NONE, Arrays.asList("Channel"));
		assertParents("Layout", 2, NONE, NONE);
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsHeadersThatBreakAfterTheKeyword() throws Exception {
		Files.write(folder.newFile("Split.java").toPath(), "public class\nSplit extends Base {\n}\n".getBytes());
		// The leading comment line, which itself holds the word interface, must not be taken as
		// the header.
		Files.write(folder.newFile("Noted.java").toPath(), "// a marker interface\npublic interface Noted extends Tag {\n}\n".getBytes());
		assertEquals(Arrays.asList("Base"), Utilities.getParents(folder.getRoot().getPath(), "Split"));
		List<String> i = new LinkedList<String>();
		assertEquals(2, Utilities.getParents(folder.getRoot().getPath(), "Noted", new LinkedList<String>(), i));
		assertEquals(Arrays.asList("Tag"), i);
	}

	@Test
	public void findsParentsInSubfoldersOfTheProject() {
		// Channel.java sits in a subfolder, so the search has to reach below the project root.
		assertTrue(Utilities.isFileInProject("Channel.java", PROJECT));
		assertEquals(Arrays.asList("Shape"), Utilities.getParentsInProject(PROJECT, "Circle"));
	}

	@Test
	public void unknownClassHasTypeZeroAndIsRemembered() {
		assertParents("NoSuchClass", 0, NONE, NONE);
		// The miss is recorded in the CanNotFoundClasses singleton, which is shared across calls.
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
