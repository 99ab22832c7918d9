/*
 * Exercises the app's in-app purchase flow under Robolectric against a local server that AppRun
 * starts in each test and stops after it. Each test calls main's purchase subs, advances the
 * looper with AppRun.run or runUntil, and checks three results: the latest dialog title (read and
 * cleared by title()), the toasts, and tblOrders flattened by orders(). B4APayment.payNextPurchase
 * is called before each purchase the test expects to complete. The second and third tests rewrite
 * the server's JSON answer first, to change product fields or the billing switch.
 */
package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;

import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APayment;

import java.lang.reflect.Constructor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Purchases through the billing stand-in: connect, buy, consume, shop orders and their rows. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Expected texts, compared verbatim: THANKS, GUEST and FAILED are dialog titles, while
	 * CONNECTED and CANCELED are toast texts.
	 */
	static final String THANKS = "\u0627\u0632 \u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645";
	static final String GUEST = "\u06a9\u0627\u0631\u0628\u0631 \u0645\u06cc\u0647\u0645\u0627\u0646";
	static final String FAILED = "\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634";
	static final String CONNECTED = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u0645\u0646 \u0628\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0634\u062f";
	static final String CANCELED = "\u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0632 \u062e\u0631\u06cc\u062f \u0628\u062f\u0648\u0646 \u067e\u0631\u062f\u0627\u062e\u062a";

	@After
	public void stop() throws Exception {
		// Runs after every test, even a failed one, so the next test can start its own server.
		AppRun.stopServer();
	}

	@Test
	public void paidProductsAreConsumedOrOrderedFromTheShopAndRecorded() throws Exception {
		AppRun.startServer();
		main app = AppRun.startToPage();
		int toasts = ShadowToast.shownToastCount();
		// An unknown product id: 1.5 s later billing is still not initialized, so no connection
		// was started for it.
		main._fastroid_cafebazaar_purchase_command("no_such_product");
		AppRun.run(1500);
		assertFalse(app._billing.IsInitialized());

		// With no purchase paid and no UID set on the webview yet, course_1 ends with the GUEST
		// title.
		main._fastroid_cafebazaar_purchase_command("course_1");
		AppRun.run(1300);
		assertEquals(GUEST, title());

		// A paid gold_plan shows THANKS, adds no toast and writes one row. Its fourth column is
		// the literal vCafeBazaar_OrderID, followed by -1 and 1.
		B4APayment.payNextPurchase();
		main._fastroid_cafebazaar_purchase_command("gold_plan");
		AppRun.run(1300);
		assertEquals(THANKS, title());
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals("gold_plan|||vCafeBazaar_OrderID|-1|1;", orders());
		// Consuming with a token that was never paid still appends a second, identical row with 0
		// in its last column, so rows are not deduplicated.
		app._billing.ConsumeProduct(app.activityBA, "Consume", "a token never paid");
		AppRun.run(100);
		assertEquals("gold_plan|||vCafeBazaar_OrderID|-1|1;gold_plan|||vCafeBazaar_OrderID|-1|0;", orders());

		// The shadow now reports "FastRoid_UID:7" as the webview's URL; the SPWPFU record below
		// shows the app took uid 7 from it.
		ReflectionHelpers.setField(shadowOf(app._webview1.getObject()), "originalUrl", "FastRoid_UID:7");
		B4APayment.payNextPurchase();
		main._fastroid_cafebazaar_purchase_command("course_1");
		// The shop order is written asynchronously, so the test polls (bound 20) until a course_1
		// row exists.
		assertTrue(AppRun.runUntil(() -> orders().contains("course_1"), 20));
		String order = main._cafebazaar_orderid;
		// Exactly one SPWPFU record carries pid 42, uid 7, the product and the order id just
		// issued, so the shop is told once per purchase.
		assertEquals(1, AppRun.records().stream().filter(r -> r.contains("\"SPWPFU\"")
				&& r.contains("\"pid\": \"42\", \"uid\": \"7\", \"cbpi\": \"course_1\", \"cboi\": \"" + order + "\"")).count());
		// In this row, columns two and three hold the same pid and uid as the record, followed by
		// the order id, 1001 and 0.
		assertTrue(orders().endsWith("course_1|42|7|" + order + "|1001|0;"));
		assertEquals(THANKS, title());

		// On a shop page the purchase sub connects (CONNECTED), shows FooterTest.BEGAN, and with
		// nothing paid ends on CANCELED without a fourth row.
		app._webview1.getObject().loadUrl("http://127.0.0.1:8765/shop/gold");
		main._fastroid_cafebazaar_purchase();
		AppRun.run(1300);
		assertTrue(ShadowToast.showedToast(CONNECTED));
		assertTrue(ShadowToast.showedToast(FooterTest.BEGAN));
		assertEquals(CANCELED, ShadowToast.getTextOfLatestToast());
		assertEquals(3, orders().split(";").length);

		// Initialize alone adds exactly one toast, and it is CONNECTED.
		toasts = ShadowToast.shownToastCount();
		main._fastroid_cafebazaar_initialize();
		AppRun.run(100);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(CONNECTED, ShadowToast.getTextOfLatestToast());
		main._poolakey_disconnected();
		assertEquals("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627\u0631\u06a9\u062a \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0642\u0637\u0639 \u0634\u062f.",
				ShadowToast.getTextOfLatestToast());
		// B4AException's (String, boolean) constructor is not public, so reflection builds one;
		// the failure toast ends with a colon, a newline and the message.
		Constructor<B4AException> error = B4AException.class.getDeclaredConstructor(String.class, boolean.class);
		error.setAccessible(true);
		main._poolakey_connectionfailed(error.newInstance("no market", false));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(":\nno market"));
	}

	@Test
	public void aNonConsumableIsRecordedAndAShopOrderWithoutAnIdFails() throws Exception {
		// The first replace sets gold_plan's second flag from "1" to "0"; the second blanks
		// course_1's "42" id.
		AppRun.startServer(s -> s.replace("\"1\", \"1\", \"0\", \"gold_plan\"", "\"1\", \"0\", \"0\", \"gold_plan\"")
				.replace("\"course_1\", \"42\"", "\"course_1\", \"\""));
		main app = AppRun.startToPage();
		ReflectionHelpers.setField(shadowOf(app._webview1.getObject()), "originalUrl", "FastRoid_UID:7");
		B4APayment.payNextPurchase();
		main._fastroid_cafebazaar_purchase_command("gold_plan");
		AppRun.run(1300);
		assertEquals(THANKS, title());
		// The row now holds the real order id, an empty fifth column and 0, instead of the -1 and
		// 1 of the consumed case.
		assertEquals("gold_plan|||" + main._cafebazaar_orderid + "||0;", orders());

		B4APayment.payNextPurchase();
		main._fastroid_cafebazaar_purchase_command("course_1");
		// The course_1 shop order, now without an id, ends with the FAILED title and adds no
		// second row.
		assertTrue(AppRun.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20));
		assertEquals(FAILED, title());
		assertEquals(1, orders().split(";").length);
	}

	@Test
	public void disabledBillingStartsNothing() throws Exception {
		// Only the "1" just before rsa_key changes, which the next assertion shows is stored as
		// CafeBazaar_Enable_Bill_in_App.
		AppRun.startServer(s -> s.replace("\"1\",\n    \"rsa_key\"", "\"0\",\n    \"rsa_key\""));
		main app = AppRun.startToPage();
		assertEquals("0", AppRun.config("CafeBazaar_Enable_Bill_in_App"));
		int toasts = ShadowToast.shownToastCount();
		app._webview1.getObject().loadUrl("http://127.0.0.1:8765/shop/gold");
		// All three entry points are called, yet none initializes billing, shows a toast or opens
		// a dialog.
		main._fastroid_cafebazaar_initialize();
		main._fastroid_cafebazaar_purchase();
		main._fastroid_cafebazaar_purchase_command("gold_plan");
		AppRun.run(1500);
		assertFalse(app._billing.IsInitialized());
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	static String title() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Resetting means a later call sees only dialogs shown after this one; the result is null
		// when no dialog was shown.
		ShadowAlertDialog.reset();
		return dialog == null ? null : shadowOf(dialog).getTitle().toString();
	}

	static String orders() {
		StringBuilder s = new StringBuilder();
		try (Cursor c = main.mostCurrent._database.getObject().rawQuery("Select * from tblOrders", null)) {
			while (c.moveToNext()) {
				// Columns are joined by "|" and each row ends with ";". An empty table gives "",
				// and a SQL NULL column would print as "null", so the "||" seen above are empty
				// strings.
				for (int i = 0; i < c.getColumnCount(); i++) s.append(i == 0 ? "" : "|").append(c.getString(i));
				s.append(';');
			}
		}
		return s.toString();
	}
}
