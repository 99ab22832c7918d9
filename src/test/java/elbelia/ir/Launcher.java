/*
 * Asserts nothing; it runs the app and reports. The first start takes a new process. The second
 * finishes the current activity and keeps the statics, so the config database written by the first
 * start is reused. Each start waits up to 30 s for the splash image and dumps it, then waits up to
 * 60 s for the first load or an exit. It then prints the view tree, URL, toasts, any dialog and
 * the config and menu rows, and writes PNGs under target/. The server is stopped in finally, even
 * if a start throws.
 */
package elbelia.ir;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: the site's server stand-in, then the app under Robolectric, its
 * host here. It starts main twice in one run (the second start takes the stored config), lets
 * each run until its splash has ended, and prints and photographs what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void run() throws Exception {
		AppRun.startServer();
		try {
			for (int start = 1; start <= 2; start++) {
				if (start == 1) AppRun.newProcess(); else main.mostCurrent.finish();
				// Reset so that the wait below is for this start's load, not the previous one's.
				main._first_load_finished = false;
				AppRun.start();
				// If the splash image never becomes visible within 30 s, this start gets no splash
				// dump or screenshot.
				if (AppRun.runUntil(() -> main.mostCurrent._imageview1 != null && main.mostCurrent._imageview1.getVisible(), 30)) {
					System.out.println("== start " + start + ": splash");
					views(main.mostCurrent.getWindow().getDecorView(), "");
					screenshot(main.mostCurrent.getWindow().getDecorView(), "target/splash-" + start + ".png");
				}
				// ended is false when the 60 s limit passes; the screen is printed and
				// photographed either way.
				boolean ended = AppRun.runUntil(() -> main._first_load_finished || anywheresoftware.b4a.keywords.Common.exited, 60);
				System.out.println("== start " + start + (ended ? "" : " (time limit reached)"));
				show(main.mostCurrent);
				screenshot(main.mostCurrent.getWindow().getDecorView(), "target/screen-" + start + ".png");
			}
		} finally {
			AppRun.stopServer();
		}
	}

	private static void show(main app) throws Exception {
		views(app.getWindow().getDecorView(), "");
		System.out.println("web view URL: " + app._webview1.getUrl());
		System.out.println("toasts: " + ShadowToast.shownToastCount() + ", latest: " + ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) System.out.println("dialog: " + dialog);
		// Prints the footer builder and menu config rows, then the whole menu table.
		rows(app, "Select ConfigName, ConfigValue from tblConfigs where ConfigName like 'FastRoid_FooterBuilder%' or ConfigName like '%Menu%'");
		rows(app, "Select * from tblMenus");
	}

	private static void views(View view, String indent) {
		// A hidden view and its whole subtree are skipped.
		if (view.getVisibility() != View.VISIBLE) return;
		int[] at = new int[2];
		view.getLocationInWindow(at);
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + shown(((TextView) view).getText()) + "\"" : "";
		// Only views with an id, some text or a web view are printed; the rest are walked without
		// output.
		if (!id.isEmpty() || !text.isEmpty() || view instanceof WebView)
			System.out.printf("%s%s %s at %d,%d size %dx%d%s%n", indent, view.getClass().getSimpleName(), id, at[0], at[1],
					view.getWidth(), view.getHeight(), text);
		// A WebView's own children are never walked.
		if (view instanceof ViewGroup && !(view instanceof WebView))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), indent + " ");
	}

	/** The text, with the icon font's glyphs (private use characters) as their codes. */
	private static String shown(CharSequence text) {
		StringBuilder s = new StringBuilder();
		text.codePoints().forEach(c -> s.append(Character.getType(c) == Character.PRIVATE_USE ? String.format("\\u%04x", c) : new String(Character.toChars(c))));
		return s.toString();
	}

	private static void rows(main app, String sql) {
		// The try-with-resources closes the cursor even if a column read throws.
		try (Cursor c = app._database.getObject().rawQuery(sql, null)) {
			while (c.moveToNext()) {
				StringBuilder row = new StringBuilder("row:");
				for (int i = 0; i < c.getColumnCount(); i++) row.append(" | ").append(c.getString(i));
				System.out.println(row);
			}
		}
	}

	private static void screenshot(View view, String file) throws Exception {
		// The bitmap takes the view's laid-out size; a zero width or height makes createBitmap
		// throw. The NATIVE graphics mode is what gives draw real pixels.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}
}
