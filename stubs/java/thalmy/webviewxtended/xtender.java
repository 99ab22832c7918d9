// Stand-in for the B4A library WebViewXtended: xtender, the WebView's plugin state.
package thalmy.webviewxtended;

import android.util.Log;
import android.webkit.WebView;

public class xtender {
	/**
	 * state is "ON", "ON_DEMAND" or "OFF". Android's WebView has had no plugins since API 18, so
	 * OFF is the only state it can be in: ON and ON_DEMAND only log that.
	 */
	public static void setPluginState(WebView webView, String state) {
		switch (state) {
			case "OFF":
				break;
			case "ON":
			case "ON_DEMAND":
				Log.w("xtender", "Plugin state " + state + " ignored: WebView has no plugins since API 18");
				break;
			default:
				throw new IllegalArgumentException("Unknown plugin state: " + state);
		}
	}
}
