// Stand-in for the B4A library HttpCookieManager: B4ACookieSyncManager, which writes the WebView's cookies to storage (CookieManager.flush).
package uk.co.martinpearman.b4a.httpcookiemanager;

import android.webkit.CookieManager;

public class B4ACookieSyncManager {
	public static void Sync() {
		CookieManager.getInstance().flush();
	}

	public static void ResetSync() {
		CookieManager.getInstance().flush();
	}
}
