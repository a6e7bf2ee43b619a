/*
 * Exercises the IS09Util bundle-loading helpers against a real embedded Felix framework, started
 * fresh before each test and stopped after it. loadBundle is checked by its printed output and the
 * resulting bundle state; loadOther is checked by the messages it passes to a consumer.
 */
package it.zenvetec.is.common;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import org.apache.felix.framework.Felix;
import org.junit.*;
import org.osgi.framework.*;

public class IS09UtilTest {
	private Felix felix;
	private final List<String> shown = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		// Cleaning storage on first init drops bundles cached by earlier runs, so each test starts
		// with only the system bundle.
		felix = new Felix(Collections.singletonMap(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		felix.start();
	}

	@After
	public void stop() throws Exception {
		felix.stop();
		// A timeout of zero waits until the framework has fully stopped before the next test
		// starts another.
		felix.waitForStop(0);
	}

	@Test
	public void loadBundleStartsTheBundle() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// loadBundle reports to standard output, so it is captured here and restored in the
		// finally block even if loading throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			IS09Util.loadBundle(null, felix.getBundleContext(), "reference:file:target/classes");
		} finally {
			System.setOut(out);
		}
		assertTrue(bytes.toString().matches("(?s)\\*\\*\\* loadBundle .*\\*\\*\\* Activator interfaces starts\\s*"));
		// Index 0 is the system bundle, so the newly installed bundle is expected at index 1.
		assertEquals(Bundle.ACTIVE, felix.getBundleContext().getBundles()[1].getState());
	}

	@Test(expected = BundleException.class)
	public void loadBundleThrowsOnMissingLocation() throws Exception {
		IS09Util.loadBundle(null, felix.getBundleContext(), "file:missing.jar");
	}

	@Test
	public void loadOtherShowsFirstFailureAndSkipsTheRest() {
		IS09Util.loadOther(shown::add, felix.getBundleContext());
		// Three messages are expected: the store setting, the attempt on 2PrologBundle.jar, and
		// its error, with no later bundle tried.
		assertEquals(3, shown.size());
		assertTrue(shown.get(0).startsWith("Utils osgi.bundlestore="));
		assertTrue(shown.get(1).startsWith("loadBundle ") && shown.get(1).contains("2PrologBundle.jar"));
		assertTrue(shown.get(2).startsWith("ERROR "));
	}

	@Test
	public void loadOtherWithoutContextShowsNothing() {
		IS09Util.loadOther(shown::add, null);
		assertTrue(shown.isEmpty());
	}
}
