// Stand-in for the B4A runtime's LabelWrapper, on Android's TextView.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
	@Override
	protected android.widget.TextView create(BA ba) {
		return new android.widget.TextView(ba.context);
	}
}
