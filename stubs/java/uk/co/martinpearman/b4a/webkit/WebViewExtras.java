// Stand-in for the B4A library WebViewExtras: a WebView's title, history, client and find-in-page dialog.
package uk.co.martinpearman.b4a.webkit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
	public void Initialize(WebView webView) {
		setObject(webView);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public String GetTitle() {
		String title = getObject().getTitle();
		return title == null ? "" : title;
	}

	public boolean CanGoback() {
		return getObject().canGoBack();
	}

	public void GoBackOrForward(int steps) {
		getObject().goBackOrForward(steps);
	}

	/** The WebView keeps one client: this one replaces any other. */
	public void SetWebViewClient(WebViewClient client) {
		getObject().setWebViewClient(client);
	}

	/**
	 * Shows a find-in-page dialog on the WebView's activity, the text as its field's hint. OK highlights all matches of the
	 * text and Next moves to the next one; both leave the dialog open, Close ends it.
	 */
	public boolean ShowFindDialog(String text, boolean showKeyboard) {
		final WebView webView = getObject();
		final EditText input = new EditText(webView.getContext());
		input.setSingleLine(true);
		input.setHint(text);
		final AlertDialog dialog = new AlertDialog.Builder(webView.getContext())
				.setView(input)
				.setPositiveButton(android.R.string.ok, null)
				.setNeutralButton("Next", null)
				.setNegativeButton("Close", null)
				.create();
		if (showKeyboard) dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> webView.findAllAsync(input.getText().toString()));
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> webView.findNext(true));
		input.requestFocus();
		return true;
	}
}
