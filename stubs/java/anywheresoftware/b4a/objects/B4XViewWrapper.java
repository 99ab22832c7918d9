// Stand-in for the B4A runtime's B4XViewWrapper: any view, seen through the cross-platform type.
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
	/** The cross-platform helper object; the app only keeps one. */
	public static class XUI {
	}
}
