// Stand-in for the B4A runtime's BA: the link between a module and Android. It raises a
// module's events (its `_<event>` subs, found by reflection), hands them first to resumable subs
// that wait for them, and holds the process-wide context and handler.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static Handler handler;

	public final Context context;
	/** The module whose subs handle the events raised through this BA. */
	public final Class<?> module;
	/** The activity's BA, for a process BA: dialogs and views need an activity. */
	public BA activityBA;
	private boolean paused = true;
	private Exception lastException;

	/** The BA of the activity made last: keywords with no BA of their own act through it. */
	public static BA current;

	public BA(Context context, Class<?> module) {
		this.context = context;
		this.module = module;
		if (context instanceof Activity) current = this;
	}

	/** A sub parked by WaitFor until its event is raised. */
	private static final class Waiter {
		final String event; final Object sender; final ResumableSub sub; final BA ba;
		Waiter(String event, Object sender, ResumableSub sub, BA ba) {
			this.event = event; this.sender = sender; this.sub = sub; this.ba = ba;
		}
	}
	private static final List<Waiter> waiters = new ArrayList<>();

	public static abstract class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static void waitFor(String event, BA ba, ResumableSub sub, Object sender) {
		waiters.add(new Waiter(event.toLowerCase(), sender, sub, ba));
	}

	public Activity activity() {
		if (context instanceof Activity) return (Activity) context;
		return activityBA == null ? null : activityBA.activity();
	}

	public void setActivityPaused(boolean value) { paused = value; }
	public boolean isActivityPaused() { return paused; }
	public void setLastException(Exception e) { lastException = e; }
	public Exception getLastException() { return lastException; }

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Resumes the first sub waiting for this event (from this sender, or from any where it waits
	 * with none); otherwise calls the module's sub of that name, if it has one.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase();
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
				it.remove();
				try {
					w.sub.resume(w.ba, params);
				} catch (Exception e) {
					throw rethrow(e);
				}
				return null;
			}
		}
		Method sub = findSub(event, params == null ? 0 : params.length);
		if (sub == null) {
			if (throwErrorIfMissing) throw new RuntimeException("Sub not found: " + event);
			return null;
		}
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean subExists(String sub) {
		for (Method m : module.getMethods())
			if (m.getName().equals("_" + sub.toLowerCase())) return true;
		return false;
	}

	private Method findSub(String event, int count) {
		for (Method m : module.getMethods())
			if (m.getName().equals("_" + event) && m.getParameterCount() == count) return m;
		return null;
	}

	/** Raises the event later, from the main looper, as a view's listener does. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> run(() -> raiseEvent(sender, event, params)));
	}

	/**
	 * Runs one piece of the app's code from the message loop: code after ExitApplication does not
	 * run, and nothing runs once the app has ended.
	 */
	public static void run(Runnable code) {
		if (anywheresoftware.b4a.keywords.Common.exited) return;
		try {
			code.run();
		} catch (anywheresoftware.b4a.keywords.Common.ExitApplicationException e) {
			// the app ended inside this event
		}
	}

	private static RuntimeException rethrow(Throwable e) {
		if (e instanceof RuntimeException) return (RuntimeException) e;
		return new RuntimeException(e);
	}

	public static void LogInfo(String message) { Log.i("B4A", message); }

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value)) return String.valueOf((long) value);
		return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}
	public static String NumberToString(float value) { return NumberToString((double) value); }
	public static String NumberToString(int value) { return String.valueOf(value); }
	public static String NumberToString(long value) { return String.valueOf(value); }

	public static String ObjectToString(Object o) { return String.valueOf(o); }

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}
}
