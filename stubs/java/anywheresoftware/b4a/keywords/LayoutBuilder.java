// Stand-in for the B4A runtime's LayoutBuilder: what the generated designer scripts call to scale
// a loaded layout's views for the screen.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of the loaded layout, as the designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * The factor for this screen: 1 on the 320 x 480 dip reference screen, growing with the
	 * screen's size in dips by the rate (rate 0 keeps sizes, rate 1 follows the screen fully).
	 */
	private static double getScale() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double dips = (dm.widthPixels + dm.heightPixels) / dm.density;
		return 1 + scaleRate * (dips / (320 + 480) - 1);
	}

	/** Scales each view's position, size and text size by the factor of the rate set. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double scale = getScale();
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) Math.round(vw.getLeft() * scale));
			vw.setTop((int) Math.round(vw.getTop() * scale));
			if (vw.getObject().getLayoutParams().width >= 0) vw.setWidth((int) Math.round(vw.getWidth() * scale));
			if (vw.getObject().getLayoutParams().height >= 0) vw.setHeight((int) Math.round(vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}
}
