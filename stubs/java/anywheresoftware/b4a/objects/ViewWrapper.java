// Stand-in for the B4A runtime's ViewWrapper: the base of the view types. Position and size act
// on the view's layout params at once, so a value set is the value read back.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected BA ba;
	protected String eventName;

	/** Binds the wrapper's events to the module: `<eventname>_click` for a click. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		// Only the click event is bound here; B4A's ViewWrapper also binds `<eventname>_longclick`
		// when the module has that sub.
		if (ba.subExists(this.eventName + "_click"))
			getObject().setOnClickListener(v -> BA.run(() -> ba.raiseEvent(getObject(), this.eventName + "_click")));
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new BALayout.LayoutParams(0, 0, 0, 0);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}

	private void apply() {
		getObject().setLayoutParams(getObject().getLayoutParams());
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = params();
		return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : getObject().getLeft();
	}

	public void setLeft(int left) {
		if (params() instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) params()).leftMargin = left;
		apply();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = params();
		return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : getObject().getTop();
	}

	public void setTop(int top) {
		if (params() instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) params()).topMargin = top;
		apply();
	}

	public int getWidth() {
		return params().width >= 0 ? params().width : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		apply();
	}

	public int getHeight() {
		return params().height >= 0 ? params().height : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		apply();
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
