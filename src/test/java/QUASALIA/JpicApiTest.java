/*
 * Uses JpicApi like an application, through the installed echo driver, which answers with the
 * uri's text after the first slash as root text. JUnit makes a fresh instance per test, so no
 * state crosses tests.
 */
package QUASALIA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

//설치된 Echo 드라이버(bin/JpicDriver/Echo.jar)를 통해 JPIC 어플리케이션처럼 JpicApi를 사용한다.
public class JpicApiTest {

	private final List<String> responses_ = new ArrayList<String>();
	/**
	 * Records each response as the uri, a space and the root's text, so tests compare plain
	 * strings.
	 */
	private final JpicApi jpicApi_ = new JpicApi((uri, xmlDocument) ->
			responses_.add(uri + " " + xmlDocument.getDocumentElement().getTextContent()), true);

	@Test
	public void listsInstalledDriver() {
		assertEquals(Collections.singleton("echo"), jpicApi_.getLoadedDriverList());
	}

	@Test
	public void requestReachesOwnerOnlyThroughInstalledDriver() {
		assertTrue(jpicApi_.request("echo/hello"));
		assertEquals(Collections.singletonList("echo/hello hello"), responses_);
		// An unknown domain returns false without reaching the owner.
		assertFalse(jpicApi_.request("nope/hello"));
		assertEquals(1, responses_.size());
	}

	@Test
	public void unloadedDriverStaysListedAndRequestLoadsItAgain() {
		assertTrue(jpicApi_.loadDriver("echo"));
		assertFalse(jpicApi_.loadDriver("nope"));
		jpicApi_.setCacheSize(10, "echo");
		assertTrue(jpicApi_.unloadDriver("echo"));
		// Unloading drops the driver's settings: the size reads -1 while unloaded and 0, not 10,
		// once the request reloads echo.
		assertEquals(-1, jpicApi_.getCacheSize("echo"));
		assertTrue(jpicApi_.getLoadedDriverList().contains("echo"));
		assertTrue(jpicApi_.request("echo/again"));
		assertEquals(0, jpicApi_.getCacheSize("echo"));
		assertEquals(Collections.singletonList("echo/again again"), responses_);
	}

	@Test
	public void cachingForOneDomainLoadsItAndAllChangesOnlyLoadedDrivers() {
		assertFalse(jpicApi_.isCachingOn("echo"));
		jpicApi_.setCaching(true, "echo");
		assertTrue(jpicApi_.isCachingOn("echo"));
		jpicApi_.setCaching(false, "all");
		assertFalse(jpicApi_.isCachingOn("echo"));
		jpicApi_.unloadDriver("echo");
		jpicApi_.setCaching(true, "all");
		assertFalse(jpicApi_.isCachingOn("echo"));
		jpicApi_.loadDriver("echo");
		// The reloaded driver has caching off, so the all-domain setting given while echo was
		// unloaded did not carry over.
		assertFalse(jpicApi_.isCachingOn("echo"));
	}

	@Test
	public void cacheSizeIsGivenBackAndMinusOneWhenNotLoaded() {
		// Reading does not load the driver, but setting the size does.
		assertEquals(-1, jpicApi_.getCacheSize("echo"));
		jpicApi_.setCacheSize(4096, "echo");
		assertEquals(4096, jpicApi_.getCacheSize("echo"));
	}

	@Test
	public void cacheValidTimeIsGivenBackAndMinusOneWhenNotLoaded() {
		assertEquals(-1, jpicApi_.getCacheValidTime("echo"));
		jpicApi_.setCacheValidTime(60000L, "echo");
		assertEquals(60000L, jpicApi_.getCacheValidTime("echo"));
	}

	@Test
	public void unloadAllDriverRemovesDomainsUntilRefresh() {
		JpicDriverManager manager = new JpicDriverManager(jpicApi_);
		assertTrue(manager.request("echo/one"));
		assertTrue(manager.unloadAllDriver());
		assertTrue(manager.getLoadedDriverList().isEmpty());
		// Unlike unloadDriver, unloadAllDriver removes the domains themselves, so requests fail
		// until refreshDriverList finds the installed driver again.
		assertFalse(manager.request("echo/two"));
		manager.refreshDriverList();
		assertEquals(Collections.singleton("echo"), manager.getLoadedDriverList());
		assertTrue(manager.request("echo/three"));
		// echo/two was refused, so two responses.
		assertEquals(2, responses_.size());
	}
}
