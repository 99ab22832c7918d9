package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The started page: links the page follows, pages finishing, pull to refresh, the watermark. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
	static final String SITE = "http://127.0.0.1:8765/";
	main app;
	WebView web;
	WebViewClient client;
	View loader;

	@Before
	public void start() throws Exception {
		AppRun.startServer();
		app = AppRun.startToPage();
		web = app._webview1.getObject();
		client = shadowOf(web).getWebViewClient();
		loader = ReflectionHelpers.getField(app._b4xloadingindicator1, "_base");
	}

	@After
	public void stop() throws Exception {
		AppRun.stopServer();
	}

	@Test
	public void linksGoToTheBrowserOrStayAndTheLoaderFollowsThePage() throws Exception {
		// A same-site link is left to the web view (false) and starts no other activity. The
		// loader shows until onPageFinished arrives.
		assertFalse(client.shouldOverrideUrlLoading(web, SITE + "shop"));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertShowing(true);
		client.onPageFinished(web, SITE + "shop");
		assertShowing(false);

		// Fills the web view's history so that the download links below can be seen to leave the
		// shown URL at SITE.
		for (String url : new String[] {SITE, SITE + "a", SITE + "b"})
			shadowOf(web).pushEntryToHistory(url);
		// A .PDF with a query string counts as a download: it goes to the browser, and the loader
		// stays hidden. A get?md5= link goes out the same way.
		assertTrue(client.shouldOverrideUrlLoading(web, SITE + "files/Book.PDF?x=1"));
		assertBrowser(SITE + "files/Book.PDF?x=1");
		assertEquals(SITE, web.getUrl());
		assertShowing(false);
		assertTrue(client.shouldOverrideUrlLoading(web, SITE + "get?md5=ab12"));
		assertBrowser(SITE + "get?md5=ab12");

		app._webview1.LoadUrl(SITE + "c");
		// After 400 ms without onPageFinished the loader still shows; after 13 s in all, it has
		// been hidden again by the app's own time limit.
		AppRun.run(400);
		assertShowing(true);
		AppRun.run(12600);
		assertShowing(false);
	}

	@Test
	public void aFinishedPageStoresTheUserIdAndEnablesTheBuyButtonOnlyForAProduct() throws Exception {
		// The shadow's original URL carries a user ID marker, which the app reads when the page
		// finishes and stores as UserID 7.
		ReflectionHelpers.setField(shadowOf(web), "originalUrl", "FastRoid_UID:7");
		client.onPageFinished(web, SITE);
		assertEquals("7", AppRun.config("UserID"));
		assertFalse(app._btnfooter3.getEnabled());

		// Only a finished product page enables the buy button, and the stored UserID is kept
		// across pages.
		app._webview1.LoadUrl(SITE + "shop/gold");
		client.onPageFinished(web, SITE + "shop/gold");
		assertEquals("7", AppRun.config("UserID"));
		assertTrue(app._btnfooter3.getEnabled());
	}

	@Test
	public void pullingDownAtTheTopReloadsThePageUntilItHasFinished() throws Exception {
		String url = web.getUrl();
		// Clearing lastUrl lets the check below show that the swipe itself reloaded the same URL.
		ReflectionHelpers.setField(shadowOf(web), "lastUrl", null);
		View layout = app._ahswipetorefresh1.getObject();
		long t = SystemClock.uptimeMillis();
		// A downward drag at x 100 from y 20 to y 200 over 150 ms: one down event, two moves and
		// one up.
		float[] ys = {20, 60, 150, 200};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, 100, ys[i], 0);
			layout.dispatchTouchEvent(e);
			e.recycle();
		}
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(app._ahswipetorefresh1.getRefreshing());
		// The page finishing is what ends the refresh spinner.
		client.onPageFinished(web, url);
		assertFalse(app._ahswipetorefresh1.getRefreshing());
	}

	@Test
	public void theWatermarkMovesWithinTheScreenOnEachTick() throws Exception {
		Set<String> places = new HashSet<>();
		// There are three ticks of 4 s each. At least two different positions must turn up, and
		// each must stay inside the activity's bounds.
		for (int i = 0; i < 3; i++) {
			AppRun.run(4000);
			assertTrue(app._lblc.getVisible());
			int left = app._lblc.getLeft(), top = app._lblc.getTop();
			assertTrue(left >= 0 && left < app._activity.getWidth());
			assertTrue(top >= 0 && top < app._activity.getHeight());
			places.add(left + "," + top);
		}
		assertTrue(places.size() > 1);
	}

	/**
	 * The loader and the web view are never visible at the same time.
	 */
	void assertShowing(boolean loading) {
		assertEquals(loading ? View.VISIBLE : View.GONE, loader.getVisibility());
		assertEquals(!loading, app._webview1.getVisible());
	}

	void assertBrowser(String url) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}
