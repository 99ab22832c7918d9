// Stand-in for the B4A library WebViewExtras: FindListener, which keeps the last find-in-page result.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;

public class FindListener implements WebView.FindListener {
	public int activeMatchOrdinal;
	public int numberOfMatches;

	@Override
	public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
		this.activeMatchOrdinal = activeMatchOrdinal;
		this.numberOfMatches = numberOfMatches;
	}
}
