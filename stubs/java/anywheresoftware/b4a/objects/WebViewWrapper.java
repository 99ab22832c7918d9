// Stand-in for the B4A runtime's WebViewWrapper, on Android's WebView. Its own client raises
// `<eventname>_pagefinished` and `<eventname>_overrideurlloading` (whose answer decides).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String name = this.eventName;
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Object[] answer = {false};
				BA.run(() -> answer[0] = ba.raiseEvent(getObject(), name + "_overrideurlloading", url));
				return Boolean.TRUE.equals(answer[0]);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				BA.run(() -> ba.raiseEvent(getObject(), name + "_pagefinished", url));
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	/** The page shown: "" before any, as B4A strings are never null. */
	public String getUrl() {
		String url = getObject().getUrl();
		return url == null ? "" : url;
	}

	public void setJavaScriptEnabled(boolean value) {
		getObject().getSettings().setJavaScriptEnabled(value);
	}

	public void setZoomEnabled(boolean value) {
		getObject().getSettings().setBuiltInZoomControls(value);
		getObject().getSettings().setSupportZoom(value);
	}
}
