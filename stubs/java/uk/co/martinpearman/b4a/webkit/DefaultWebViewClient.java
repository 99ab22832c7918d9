// Stand-in for the B4A library WebViewExtras: DefaultWebViewClient, a WebViewClient that hands url overriding and page-finished to the app's subs.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {
	/** Raises `<eventname>_overrideurl` (url), whose Boolean answer decides, and `<eventname>_pagefinished` (url). */
	public void Initialize(final BA ba, String eventName) {
		final String name = eventName.toLowerCase();
		setObject(new WebViewClient() {
			@Override
			@SuppressWarnings("deprecation")
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				final Object[] answer = new Object[1];
				BA.run(() -> answer[0] = ba.raiseEvent(getObject(), name + "_overrideurl", url));
				return Boolean.TRUE.equals(answer[0]);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return shouldOverrideUrlLoading(view, request.getUrl().toString());
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				BA.run(() -> ba.raiseEvent(getObject(), name + "_pagefinished", url));
			}
		});
	}
}
