// Stand-in for the B4A runtime's Common: the keywords a B4A module calls (messages, timing,
// resumable subs, units, conversions) done with Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Bit Bit = new Bit();
	public static final Colors Colors = new Colors();
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	private static final Random random = new Random();
	/** Set by ExitApplication: the app's code has ended. */
	public static boolean exited;

	/** Thrown by ExitApplication so that nothing after it runs; BA.run ends it there. */
	public static class ExitApplicationException extends RuntimeException {
	}

	/** What a resumable sub returns to its caller, which may wait for its Complete event. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/**
	 * This stub only sets exited, finishes the current activity and throws so the rest of the
	 * calling sub does not run; B4A's ExitApplication ends the whole process.
	 */
	public static void ExitApplication() {
		exited = true;
		if (BA.current != null) BA.current.activity().finish();
		throw new ExitApplicationException();
	}

	public static void Sleep(BA ba, final BA.ResumableSub sub, int ms) {
		final BA target = ba;
		BA.handler.postDelayed(() -> BA.run(() -> resume(sub, target, null)), Math.max(0, ms));
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		if (sender instanceof ObjectWrapper) sender = ((ObjectWrapper) sender).getObject();
		BA.waitFor(event, ba, sub, sender);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		BA.handler.post(() -> BA.run(() -> BA.current.raiseEvent(sub, "complete", value)));
	}

	static void resume(BA.ResumableSub sub, BA ba, Object[] result) {
		try {
			sub.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return ba.raiseEvent2(component, true, sub, false, argument);
	}

	/**
	 * The component argument is ignored here and the answer is for ba's own activity, while B4A's
	 * IsPaused answers for the component given.
	 */
	public static boolean IsPaused(BA ba, Object component) {
		return ba.isActivityPaused();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * This stub shows the dialog and returns nothing, and raises no event when it closes; B4A's
	 * MsgboxAsync returns the dialog object and raises Msgbox_Result.
	 */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Activity activity = ba.activity();
		if (activity == null || activity.isFinishing()) return;
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		Intent i = (Intent) (intent instanceof ObjectWrapper ? ((ObjectWrapper) intent).getObject() : intent);
		Activity activity = ba.activity();
		if (activity == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(activity == null ? BA.applicationContext : activity).startActivity(i);
	}

	/**
	 * The id and color arguments are ignored here, so only the message text is logged; B4A keeps
	 * the color for its log view.
	 */
	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.setObject(new java.util.ArrayList<>(Arrays.asList(items)));
		return list;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** A random whole number from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return max <= min ? min : min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba)[0]);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba)[1]);
	}

	private static int[] activitySize(BA ba) {
		Activity activity = ba.activity();
		android.view.View content = activity == null ? null : activity.findViewById(android.R.id.content);
		if (content != null && content.getWidth() > 0) return new int[] {content.getWidth(), content.getHeight()};
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return new int[] {dm.widthPixels, dm.heightPixels};
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (java.io.InputStream in = File.OpenInput(dir, fileName).getObject()) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		if (bitmap.getObject() == null) throw new java.io.IOException("Not an image: " + fileName);
		return bitmap;
	}
}
