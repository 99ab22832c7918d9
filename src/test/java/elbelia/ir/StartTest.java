/*
 * Covers start-up: the config fetched from the local server is stored and drives the page, footer
 * and menu, and a second start runs from the stored copy. Failure paths use serve() to answer with
 * a payload of a chosen field count. They check that the app ends with a toast after four
 * requests, shown by Common.exited and isFinishing.
 */
package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.sun.net.httpserver.HttpServer;

import anywheresoftware.b4a.keywords.Common;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, config from the server, page, footer and menu; and what ends it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@After
	public void stop() throws Exception {
		AppRun.stopServer();
	}

	@Test
	public void firstStartTakesTheServersConfigAndASecondStartUsesIt() throws Exception {
		AppRun.startServer();
		main app = AppRun.startToPage();
		assertTrue(main._first_load_finished);
		assertEquals("https://www.app-site.example/", app._webview1.getUrl());
		// The first start fills four menu rows and two product rows from the server's answer.
		assertEquals(4, rows("tblMenus"));
		assertEquals(2, rows("tblProducts"));
		// Four footer buttons are visible, each a quarter of the width; for a 480-pixel width,
		// button 2 is 120 wide and starts at 480 - 240 = 240.
		int width = app._activity.getWidth() / 4;
		assertTrue(app._btnfooter4.getVisible());
		assertFalse(app._btnfooter5.getVisible());
		assertEquals(width, app._btnfooter2.getWidth());
		assertEquals(app._activity.getWidth() - 2 * width, app._btnfooter2.getLeft());
		assertEquals("\uf0c9", app._btnfooter1.getText());
		assertFalse(app._imageview1.getVisible());

		app = AppRun.restart();
		// The restart shows the local server's root, a "Welcome" toast and a 96-pixel icon.
		assertEquals("http://127.0.0.1:8765/", app._webview1.getUrl());
		assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
		BitmapDrawable icon = (BitmapDrawable) app._imageview1.getObject().getBackground();
		assertEquals(96, icon.getBitmap().getWidth());
		AtomicInteger moves = new AtomicInteger();
		app._lblc.getObject().addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> moves.incrementAndGet());
		// Over 8 s the label's layout changes exactly twice.
		AppRun.run(8000);
		assertEquals(2, moves.get());
	}

	@Test
	public void anUnreachableServerEndsTheApp() throws Exception {
		// No server was started, so the config request fails and the app ends with a toast.
		main app = AppRun.startToPage();
		assertTrue(Common.exited);
		assertTrue(app.isFinishing());
		assertEquals("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tooFewFieldsEndTheAppAfterTheRetries() throws Exception {
		// Both 3 and 45 fields are rejected; each start makes 4 requests before ending.
		for (int fields : new int[] {3, 45}) {
			AtomicInteger requests = new AtomicInteger();
			HttpServer server = serve(fields, requests);
			main app;
			try {
				app = AppRun.startToPage();
			} finally {
				// Stopping in finally frees port 8765 even if start-up throws.
				server.stop(0);
			}
			assertEquals(4, requests.get());
			assertTrue(Common.exited);
			assertTrue(app.isFinishing());
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"));
		}
	}

	@Test
	public void aRetriedAnswerBringsItsOwnMenuAndProducts() throws Exception {
		AtomicInteger requests = new AtomicInteger();
		HttpServer server = serve(3, requests);
		try {
			AppRun.newProcess();
			AppRun.start();
			// After the first, rejected answer the server is replaced by the full config; the
			// retry's answer must bring its own menus, products and notification text.
			assertTrue(AppRun.runUntil(() -> requests.get() == 1, 10));
		} finally {
			server.stop(0);
		}
		AppRun.startServer();
		assertTrue(AppRun.runUntil(() -> main._first_load_finished, 60));
		assertEquals(4, rows("tblMenus"));
		assertEquals(2, rows("tblProducts"));
		assertEquals("A new course is online", AppRun.config("WordPress_Notification_Text"));
	}

	/** A server on the config URL that answers every request with the given number of fields. */
	private static HttpServer serve(int fields, AtomicInteger requests) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/", exchange -> {
			// For 3 fields the middle reads "1○1○1", joining the copies of "1" with U+25CB.
			byte[] page = ("/110/FastRoidBegin/" + String.join("\u25cb", Collections.nCopies(fields, "1")) + "/583/FastRoidEnd/")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
			// Counted after close, so a test waiting on the count sees an answer already sent.
			requests.incrementAndGet();
		});
		server.start();
		return server;
	}

	@Test
	public void anEmptyStoredSplashColourEndsTheApp() throws Exception {
		// A blank splash colour passes the first start; the restart reads it from storage and ends
		// with a toast that has the fixed prefix.
		AppRun.startServer(s -> s.replace("\"#1565C0\"", "\"\""));
		AppRun.startToPage();
		assertFalse(Common.exited);
		assertTrue(AppRun.restart().isFinishing());
		assertTrue(Common.exited);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u062e\u0637\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 31"));
	}

	static int rows(String table) {
		// The table name is concatenated into the query; only the fixed names of these tests are
		// passed.
		try (android.database.Cursor c = main.mostCurrent._database.getObject().rawQuery("Select * from " + table, null)) {
			return c.getCount();
		}
	}
}
