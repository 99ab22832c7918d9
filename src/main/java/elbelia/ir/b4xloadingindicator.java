/*
 * Draws a loading animation inside the view that the layout designer hands over.
 * _designercreateview adds a full-size Indicator child to that base view, and the other subs
 * resize, move, recolour, pick the figure, show or hide it. The Indicator takes its phase from the
 * uptime clock, and each onDraw posts the next redraw 40 ms later, so no timer object is kept.
 * Every base sub dereferences _base or _indicator, so _designercreateview has to run before any of
 * them.
 */
package elbelia.ir;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * The loading indicator that the layout creates in its place: a drawn, animated figure whose
 * number picks the drawing (1 a turning arc, 2 a ring of fading dots, 3 bouncing bars).
 */
public class b4xloadingindicator {
	private BA ba;
	private String _eventname = "";
	private ViewGroup _base;
	/**
	 * The drawing view; the subs below set its paint colour and figure fields directly and then
	 * invalidate it.
	 */
	private Indicator _indicator;

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception{
		ba = _ba;
		this._eventname = _eventname;
		return "";
	}

	/**
	 * Counts as initialized once _initialize has stored a BA, whether or not the designer view
	 * exists yet.
	 */
	public boolean IsInitialized() {
		return ba != null;
	}

	public String _designercreateview(Object _base) throws Exception{
		this._base = (ViewGroup) _base;
		_indicator = new Indicator(this._base.getContext());
		this._base.addView(_indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	public String _base_resize(double _width, double _height) throws Exception{
		_base.getLayoutParams().width = (int) _width;
		_base.getLayoutParams().height = (int) _height;
		_base.setLayoutParams(_base.getLayoutParams());
		return "";
	}

	public String _base_change_position(int _top, int _left) throws Exception{
		// The cast needs the base's parent to supply margin layout params; any other kind throws
		// here.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) _base.getLayoutParams();
		lp.topMargin = _top;
		lp.leftMargin = _left;
		_base.setLayoutParams(lp);
		return "";
	}

	public String _base_color(int _clr) throws Exception{
		_indicator.paint.setColor(_clr);
		_indicator.invalidate();
		return "";
	}

	public String _base_set_animation_bynumber(int _number) throws Exception{
		// Wraps any number into 1 to 3: 4 gives floorMod(3, 3) + 1 = 1, and 0 gives floorMod(-1,
		// 3) + 1 = 3.
		_indicator.figure = Math.floorMod(_number - 1, 3) + 1;
		_indicator.invalidate();
		return "";
	}

	/** Shows the indicator and starts its animation. */
	public String _show() throws Exception{
		_base.setVisibility(View.VISIBLE);
		_base.bringToFront();
		// This invalidate restarts the redraw chain, which stopped while the view was hidden
		// because onDraw reposts only while shown.
		_indicator.invalidate();
		return "";
	}

	public String _hide() throws Exception{
		_base.setVisibility(View.GONE);
		return "";
	}

	private static class Indicator extends View {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		/**
		 * The ring of dots is drawn until a number is set.
		 */
		int figure = 2;

		Indicator(Context context) {
			super(context);
			paint.setColor(Color.WHITE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float w = getWidth(), h = getHeight(), size = Math.min(w, h);
			// The phase runs from 0 to 1 every 1200 ms; an uptime of 1800 ms gives 600 / 1200 =
			// 0.5.
			float phase = (SystemClock.uptimeMillis() % 1200) / 1200f;
			if (figure == 1) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(size / 10);
				RectF box = new RectF(w / 2 - size * 0.4f, h / 2 - size * 0.4f, w / 2 + size * 0.4f, h / 2 + size * 0.4f);
				canvas.drawArc(box, phase * 360, 270, false, paint);
			} else if (figure == 2) {
				paint.setStyle(Paint.Style.FILL);
				// Each dot's alpha is a fraction of the colour's own alpha, which is put back
				// after the loop so the next frame starts from it.
				int alpha = paint.getAlpha();
				for (int i = 0; i < 8; i++) {
					double angle = Math.PI * 2 * i / 8;
					// Dot 6 at phase 0.5 gets (0.75 + 0.5) % 1 = 0.25 of the base alpha.
					paint.setAlpha((int) (alpha * ((i / 8f + phase) % 1)));
					canvas.drawCircle(w / 2 + (float) Math.cos(angle) * size * 0.38f, h / 2 + (float) Math.sin(angle) * size * 0.38f, size / 12, paint);
				}
				paint.setAlpha(alpha);
			} else {
				paint.setStyle(Paint.Style.FILL);
				for (int i = 0; i < 3; i++) {
					// A bar's height swings between 0.3 and 0.8 of size, and each bar runs a third
					// of a period behind the one before it.
					float bar = size * (0.3f + 0.5f * (float) Math.abs(Math.sin(Math.PI * (phase + i / 3f))));
					// The bars are 0.2 of size wide, at steps of 0.25, so they span from the
					// centre minus 0.35 to the centre plus 0.35.
					float left = w / 2 - size * 0.35f + i * size * 0.25f;
					canvas.drawRect(left, h / 2 - bar / 2, left + size * 0.2f, h / 2 + bar / 2, paint);
				}
			}
			// A hidden or detached indicator posts no further frame, so the animation stops until
			// the next invalidate.
			if (isShown()) postInvalidateDelayed(40);
		}
	}
}
