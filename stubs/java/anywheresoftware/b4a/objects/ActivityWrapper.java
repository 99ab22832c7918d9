// Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel, and the loading of
// a layout file into it.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		ViewGroup content = ba.activity().findViewById(android.R.id.content);
		setObject((BALayout) content.getChildAt(0));
		this.ba = ba;
		this.eventName = eventName;
	}

	/**
	 * Adds the views of res/layout/NAME.xml, binds each to the activity's field of its name (the
	 * custom views are created in the place of theirs), then runs the layout's designer script.
	 */
	public LayoutValues LoadLayout(String name, BA ba) throws Exception {
		// This stub inflates the Android XML layout resource whose name is the layout name in
		// lower case; B4A's LoadLayout reads the designer's .bal file from the assets.
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(), "layout", BA.packageName);
		View root = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
		getObject().addView(root, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		bind(root, ba, views);
		LayoutValues lv = new LayoutValues();
		lv.Width = getWidth();
		lv.Height = getHeight();
		lv.Scale = ba.context.getResources().getDisplayMetrics().density;
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, getObject(), lv, new HashMap<>(), views, lv.Width, lv.Height, lv.Scale);
		return lv;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(View view, BA ba, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			Field field = ba.module.getField("_" + name);
			Object target = field.get(ba.activity());
			ViewWrapper wrapper;
			if (target instanceof ViewWrapper) {
				wrapper = (ViewWrapper) target;
				wrapper.setObject(view);
				wrapper.innerInitialize(ba, name);
			} else {
				wrapper = new B4XViewWrapper();
				wrapper.setObject(view);
				target.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(target, ba, ba.activity(), name);
				target.getClass().getMethod("_designercreateview", Object.class).invoke(target, view);
			}
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		}
		if (view instanceof ViewGroup && !(view instanceof android.webkit.WebView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) bind(group.getChildAt(i), ba, views);
		}
	}
}
