// Stand-in for the B4A runtime's TypefaceWrapper: fonts from the assets, and the FontAwesome font
// (the app ships it as the asset FontAwesome.ttf).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("FontAwesome.ttf");
	}
}
