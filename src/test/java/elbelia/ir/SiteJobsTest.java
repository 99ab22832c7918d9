/*
 * Checks two jobs the app runs once its page is up: posting the site's notification and sending
 * SUIAS score requests. Waiter registers through Common.WaitFor on main.processBA for an event
 * from a given sender, and done() keeps the looper running until that event resumes it. Each
 * scenario rewrites the server's answer with AppRun.startServer, then either restarts the app or
 * calls the update sub directly.
 */
package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** What the site sends after the splash: its notification and the score requests. */
@RunWith(RobolectricTestRunner.class)
public class SiteJobsTest {
	/** A resumable sub of the test's own: waits for what it is given and keeps the result. */
	static class Waiter extends BA.ResumableSub {
		/**
		 * Stays null until resume runs; done() polls for it.
		 */
		Object[] result;

		Waiter(String event, Object sender) {
			// Registers in the constructor, so the Waiter must exist before the looper raises the
			// event; the sender is the object the sub under test returned.
			Common.WaitFor(event, main.processBA, this, sender);
		}

		@Override
		public void resume(BA ba, Object[] result) {
			this.result = result;
		}

		boolean done() throws Exception {
			// False if no result arrived within the bound of 15.
			return AppRun.runUntil(() -> result != null, 15);
		}
	}

	@After
	public void stop() throws Exception {
		AppRun.stopServer();
	}

	@Test
	public void aNewNotificationIsPostedOnceAndGanmUpdatesItUnlessItsIdIsStored() throws Exception {
		ShadowNotificationManager nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
		AppRun.startServer();
		AppRun.startToPage();
		// On the first start the stored id is 7 and nothing is posted.
		assertEquals("7", AppRun.config("WordPress_Notification_ID"));
		assertEquals(0, nm.getAllNotifications().size());

		// Id 8 is new, so the restart posts one notification, tagged "FastRoid-" plus the id with
		// number 1, and marks it sent.
		AppRun.startServer(s -> s.replace("\"id\": \"7\"", "\"id\": \"8\""));
		AppRun.restart();
		assertEquals(1, nm.getAllNotifications().size());
		Notification n = nm.getNotification("FastRoid-8", 1);
		assertEquals("New course", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("A new course is online", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("TRUE", AppRun.config("WordPress_Notification_Send"));

		AppRun.startServer(s -> s.replace("\"id\": \"7\", \"title\": \"New course\", \"text\": \"A new course is online\"",
				"\"id\": \"9\", \"title\": \"Sale\", \"text\": \"Half price\""));
		// A direct update with the new id 9 stores id, title and text and sets Send to FALSE
		// without posting; _wordpress_notification_fire then posts it and sets TRUE.
		assertTrue(new Waiter("complete", main._update_notification_wordpress()).done());
		assertEquals("9", AppRun.config("WordPress_Notification_ID"));
		assertEquals("Sale", AppRun.config("WordPress_Notification_Title"));
		assertEquals("Half price", AppRun.config("WordPress_Notification_Text"));
		assertEquals("FALSE", AppRun.config("WordPress_Notification_Send"));
		main._wordpress_notification_fire();
		assertEquals("Sale", nm.getNotification("FastRoid-9", 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("TRUE", AppRun.config("WordPress_Notification_Send"));

		// Same id 9 with another title: the stored title stays Sale and Send stays TRUE, so an id
		// already stored is not updated.
		AppRun.startServer(s -> s.replace("\"id\": \"7\", \"title\": \"New course\"", "\"id\": \"9\", \"title\": \"Other\""));
		assertTrue(new Waiter("complete", main._update_notification_wordpress()).done());
		assertEquals("Sale", AppRun.config("WordPress_Notification_Title"));
		assertEquals("TRUE", AppRun.config("WordPress_Notification_Send"));
	}

	@Test
	public void theInstallAndTheDailyVisitAskForScoresOnce() throws Exception {
		// The daily threshold is cut from 30 to 3 seconds so the test can wait for it.
		AppRun.startServer(s -> s.replace("\"daily_min_seconds\": \"30\"", "\"daily_min_seconds\": \"3\""));
		AppRun.startToPage();
		// The first SUIAS arrives while the daily timer is still counting (below 3); the second
		// comes at 3, after which the timer is off and the count stays at 3 for 3 more seconds.
		assertTrue(AppRun.runUntil(() -> suias() == 1, 10));
		assertTrue(main._timer_visitdaily.getEnabled());
		assertTrue(main._visitdaily_sec_count < 3);
		assertTrue(AppRun.runUntil(() -> suias() == 2, 20));
		assertFalse(main._timer_visitdaily.getEnabled());
		assertEquals(3, main._visitdaily_sec_count);
		AppRun.run(3000);
		assertEquals(3, main._visitdaily_sec_count);

		// With install and daily both switched off, a restart sends no SUIAS and the count remains
		// 3.
		AppRun.startServer(s -> s.replace("\"install_enabled\": \"1\"", "\"install_enabled\": \"0\"")
				.replace("\"daily_enabled\": \"1\"", "\"daily_enabled\": \"0\""));
		AppRun.restart();
		AppRun.run(5000);
		assertEquals(0, suias());
		assertEquals(3, main._visitdaily_sec_count);
	}

	private static int suias() {
		try {
			// records() throws a checked exception, so it is wrapped to allow use inside
			// runUntil's lambda.
			return (int) AppRun.records().stream().filter(r -> r.contains("\"SUIAS\"")).count();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
