// Stand-in for the B4A library WebViewSettings: a WebView's WebSettings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettings {
	public static String getUserAgentString(WebView webView) {
		return webView.getSettings().getUserAgentString();
	}

	public static void setUserAgentString(WebView webView, String userAgent) {
		webView.getSettings().setUserAgentString(userAgent);
	}

	public static void setDOMStorageEnabled(WebView webView, boolean enabled) {
		webView.getSettings().setDomStorageEnabled(enabled);
	}

	/** mode is the name of a WebSettings constant, like "LOAD_NO_CACHE". */
	public static void setCacheMode(WebView webView, String mode) {
		int value;
		try {
			value = WebSettings.class.getField(mode).getInt(null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new IllegalArgumentException("Unknown cache mode: " + mode, e);
		}
		webView.getSettings().setCacheMode(value);
	}

	public static void setUseWideViewPort(WebView webView, boolean use) {
		webView.getSettings().setUseWideViewPort(use);
	}

	public static void setLoadWithOverviewMode(WebView webView, boolean overview) {
		webView.getSettings().setLoadWithOverviewMode(overview);
	}
}
