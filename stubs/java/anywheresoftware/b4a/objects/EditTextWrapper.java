// Stand-in for the B4A runtime's EditTextWrapper, on Android's EditText.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
	@Override
	protected android.widget.EditText create(BA ba) {
		return new android.widget.EditText(ba.context);
	}
}
