// Stand-in for the B4A library AHSwipeToRefresh: a panel around the app's WebView that starts a refresh when pulled down from the top.
package de.amberhome.strefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHSwipeToRefresh extends ViewWrapper<AHSwipeToRefresh.RefreshLayout> {
	/** Raises `<eventname>_refresh` when a pull starts a refresh. */
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnRefreshListener(() -> BA.run(() -> ba.raiseEvent(getObject(), this.eventName + "_refresh")));
	}

	public void setRefreshing(boolean refreshing) {
		getObject().setRefreshing(refreshing);
	}

	public boolean getRefreshing() {
		return getObject().getRefreshing();
	}

	/**
	 * Takes a downward drag when its first child cannot scroll up; a release after a pull of at
	 * least 64 dp starts refreshing and calls the listener once. While refreshing a small spinner,
	 * its last child, shows at the top centre.
	 */
	public static class RefreshLayout extends FrameLayout {
		private final int touchSlop;
		private final float refreshDistance;
		private final ProgressBar progress;
		private Runnable listener;
		private boolean refreshing;
		private boolean dragging;
		private float startY;

		public RefreshLayout(Context context) {
			this(context, null);
		}

		public RefreshLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
			refreshDistance = 64 * context.getResources().getDisplayMetrics().density;
			progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			progress.setIndeterminate(true);
			progress.setVisibility(View.GONE);
			progress.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		}

		@Override
		protected void onFinishInflate() {
			super.onFinishInflate();
			addView(progress);
		}

		public void setOnRefreshListener(Runnable listener) {
			this.listener = listener;
		}

		/** Shows or hides the spinner; it does not call the listener. */
		public void setRefreshing(boolean refreshing) {
			this.refreshing = refreshing;
			if (progress.getParent() == null) addView(progress);
			else if (getChildAt(getChildCount() - 1) != progress) progress.bringToFront();
			progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		}

		public boolean getRefreshing() {
			return refreshing;
		}

		private View target() {
			for (int i = 0; i < getChildCount(); i++)
				if (getChildAt(i) != progress) return getChildAt(i);
			return null;
		}

		/** Whether the finger has moved down past the slop with the child at its top. */
		private boolean pulled(MotionEvent ev) {
			View target = target();
			return target != null && !target.canScrollVertically(-1) && ev.getY() - startY > touchSlop;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (refreshing) return false;
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					startY = ev.getY();
					dragging = false;
					break;
				case MotionEvent.ACTION_MOVE:
					if (!dragging && pulled(ev)) dragging = true;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					dragging = false;
					break;
			}
			return dragging;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			if (refreshing) return false;
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					startY = ev.getY();
					dragging = false;
					return true;
				case MotionEvent.ACTION_MOVE:
					if (!dragging && pulled(ev)) dragging = true;
					return true;
				case MotionEvent.ACTION_UP:
					boolean refresh = dragging && ev.getY() - startY >= refreshDistance;
					dragging = false;
					if (refresh) {
						setRefreshing(true);
						if (listener != null) listener.run();
					}
					return true;
				case MotionEvent.ACTION_CANCEL:
					dragging = false;
					return true;
			}
			return false;
		}
	}
}
