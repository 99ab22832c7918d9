// Stand-in for the B4A library xCustomListView: customlistview, a scrolling list of panels that raises <eventname>_itemclick (index, value).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class customlistview {
	private BA ba;
	private String eventName;
	private ViewGroup base;
	private LinearLayout rows;
	private final List<Object> values = new ArrayList<>();

	public String _initialize(BA ba, Object callback, String eventname) {
		this.ba = ba;
		this.eventName = eventname.toLowerCase();
		return "";
	}

	/** Fills the layout's placeholder view with the list. */
	public String _designercreateview(Object base) {
		// This stub takes only the base view; xCustomListView's DesignerCreateView also receives
		// the designer's label and the properties map.
		this.base = (ViewGroup) base;
		ScrollView scroll = new ScrollView(this.base.getContext());
		rows = new LinearLayout(this.base.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.base.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	/** Appends the panel as a row of full width and its own height. */
	public String _add(B4XViewWrapper pnl, Object value) {
		View row = pnl.getObject();
		ViewGroup.LayoutParams lp = row.getLayoutParams();
		int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
		values.add(value);
		rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		row.setOnClickListener(v -> {
			int index = rows.indexOfChild(v);
			if (index < 0) return;
			Object item = values.get(index);
			BA.run(() -> ba.raiseEvent(this, eventName + "_itemclick", index, item));
		});
		return "";
	}

	public String _clear() {
		rows.removeAllViews();
		values.clear();
		return "";
	}

	public B4XViewWrapper _asview() {
		B4XViewWrapper view = new B4XViewWrapper();
		view.setObject(base);
		return view;
	}
}
