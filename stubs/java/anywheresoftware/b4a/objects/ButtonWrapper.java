// Stand-in for the B4A runtime's ButtonWrapper, on Android's Button.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
	@Override
	protected android.widget.Button create(BA ba) {
		return new android.widget.Button(ba.context);
	}
}
