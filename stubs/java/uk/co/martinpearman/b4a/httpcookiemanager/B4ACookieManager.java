// Stand-in for the B4A library HttpCookieManager: B4ACookieManager, the WebView's cookie store.
package uk.co.martinpearman.b4a.httpcookiemanager;

import android.webkit.CookieManager;

public class B4ACookieManager {
	public void SetAcceptCookies(boolean accept) {
		CookieManager.getInstance().setAcceptCookie(accept);
	}

	/** The cookies for the url as one "name=value; ..." string, or null when it has none. */
	public static String GetCookie(String url) {
		return CookieManager.getInstance().getCookie(url);
	}
}
