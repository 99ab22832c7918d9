package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import ir.cafebazaar.poolakey.b4a.B4APayment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The footer buttons: their layout and colours, and what a click on each kind of link does. */
@RunWith(RobolectricTestRunner.class)
public class FooterTest {
	/**
	 * Compared by equality against each toast's text.
	 */
	static final String BEGAN = "\u0641\u0631\u0622\u06cc\u0646\u062f \u062e\u0631\u06cc\u062f \u0622\u063a\u0627\u0632 \u0634\u062f";
	static final String GOLD = "http://127.0.0.1:8765/shop/gold";

	@After
	public void stop() throws Exception {
		AppRun.stopServer();
	}

	@Test
	public void menuSearchBuyAndUrlButtons() throws Exception {
		// course_1 is sold on the gold page too, without a shop order
		AppRun.startServer(s -> s.replace("\"1\", \"0\", \"1\", \"course_1\", \"42\", \"http://127.0.0.1:8765/shop/course\"",
				"\"1\", \"0\", \"0\", \"course_1\", \"42\", \"" + GOLD + "\""));
		main app = AppRun.startToPage();
		// The buy button's background and text colours come from the server data.
		assertEquals(0xFF263238, ((ColorDrawable) app._btnfooter3.getObject().getBackground()).getColor());
		assertEquals(0xFFFFFFFF, app._btnfooter3.getObject().getCurrentTextColor());

		click(app._btnfooter1);
		int h = app._btnfooter1.getHeight();
		assertTrue(app._lvmenu._asview().getVisible());
		// The menu is 7 button heights tall and its top is at height - 8h, so its bottom sits one
		// button height above the activity's bottom, on top of the footer.
		assertEquals(7 * h, app._lvmenu._asview().getHeight());
		assertEquals(app._activity.getHeight() - 8 * h, app._lvmenu._asview().getTop());
		click(app._btnfooter1);
		assertFalse(app._lvmenu._asview().getVisible());

		click(app._btnfooter2);
		AlertDialog find = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(find.isShowing());
		assertEquals("\u062c\u0633\u062a\u062c\u0648", ((EditText) shadowOf(find).getView()).getHint().toString());

		// On the home page the buy button begins no purchase ("0 " with an empty product). On the
		// gold page, which the edited data also gives course_1, two flows begin, and the paid
		// first one is gold_plan.
		assertEquals("0 ", buy(() -> click(app._btnfooter3)));
		app._webviewextras.LoadUrl(GOLD);
		assertEquals("2 gold_plan", buy(() -> click(app._btnfooter3)));

		// A URL button loads its link in the main web view.
		click(app._btnfooter4);
		assertEquals("http://127.0.0.1:8765/shop", app._webview1.getUrl());
	}

	@Test
	public void theFirstNButtonsFromTheRightAProductIdAndExit() throws Exception {
		main app = null;
		// Each button is width / n wide, laid out from right to left: button i's left is width -
		// (i + 1) * w. With a 480-wide activity and n = 2, button 1 sits at 240 and button 2 at 0.
		for (int n : new int[] {1, 2, 3, 5}) {
			String count = "\"button_count\": \"" + n + "\"";
			// The second replace turns the last button's link into the product ID gold_plan.
			AppRun.startServer(s -> s.replace("\"button_count\": \"4\"", count).replace("\"http://127.0.0.1:8765/shop\"}", "\"gold_plan\"}"));
			if (app == null) app = AppRun.startToPage();
			else app = AppRun.restart();
			int width = app._activity.getWidth() / n;
			ButtonWrapper[] buttons = {app._btnfooter1, app._btnfooter2, app._btnfooter3, app._btnfooter4, app._btnfooter5};
			for (int i = 0; i < 5; i++) {
				assertEquals(i < n, buttons[i].getVisible());
				if (i < n) assertEquals(width, buttons[i].getWidth());
				if (i < n) assertEquals(app._activity.getWidth() - (i + 1) * width, buttons[i].getLeft());
			}
		}
		main last = app;
		assertEquals("\uf011", last._btnfooter5.getText());

		// With five buttons, the fourth holds gold_plan, and a click on it begins one paid
		// purchase. The fifth button exits the app and finishes the activity.
		assertEquals("1 gold_plan", buy(() -> click(last._btnfooter4)));
		click(last._btnfooter5);
		assertTrue(Common.exited);
		assertTrue(last.isFinishing());
	}

	static void click(ButtonWrapper button) {
		button.getObject().performClick();
	}

	/** The purchases a click began ("flow began" toasts) and the product of the first, which is paid. */
	static String buy(Runnable click) throws Exception {
		// showmessage makes the flow toasts appear, and the product ID is cleared so that only
		// this click's purchase can set it. The loop then runs for 2.5 s to let the flow finish.
		main._cafebazaar_showmessage = true;
		main._cafebazaar_producctid = "";
		long before = began();
		B4APayment.payNextPurchase();
		click.run();
		AppRun.run(2500);
		return (began() - before) + " " + main._cafebazaar_producctid;
	}

	static long began() {
		return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
				.filter(t -> BEGAN.equals(ReflectionHelpers.getField(shadowOf(t), "text"))).count();
	}
}
