package elbelia.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import elbelia.ir.designerscripts.LS_layout;
import elbelia.ir.designerscripts.LS_loader_animations;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Config and database, the public helpers, the designer scripts and the secure window. */
@RunWith(RobolectricTestRunner.class)
public class PublicSubsTest {
	@After
	public void stop() throws Exception {
		AppRun.stopServer();
	}

	@Test
	public void configKeepsOneRowPerNameInTheAssetCopyOverARestart() throws Exception {
		// The database file does not exist before the first start, and the started app opens it in
		// the files directory.
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fastroid.db");
		assertFalse(db.exists());
		AppRun.startServer();
		main app = AppRun.startToPage();
		assertEquals(db.getPath(), app._database.getObject().getPath());
		// Setting the same name twice updates a single row, and an unknown name reads as "".
		main._fastroid_setconfig("Color", "red");
		main._fastroid_setconfig("Color", "blue");
		assertEquals("blue", AppRun.config("Color"));
		assertEquals("", AppRun.config("NoSuchName"));
		assertEquals(1, StartTest.rows("tblConfigs where ConfigName = 'Color'"));

		// After a restart the app opens the same file and still holds the value.
		AppRun.restart();
		assertEquals(db.getPath(), main.mostCurrent._database.getObject().getPath());
		assertEquals("blue", AppRun.config("Color"));
	}

	@Test
	public void telLinksBrowserLinksAndDownloads() throws Exception {
		AppRun.startServer();
		main app = AppRun.startToPage();
		// Spaces and parentheses are stripped and the plus sign is kept. A link that is not a
		// number starts nothing and shows a toast instead.
		main._fastroid_handletellink("tel:+98 (21) 555");
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+9821555", call.getDataString());
		main._fastroid_handletellink("tel:call-us");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u063a\u06cc\u0631\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a",
				ShadowToast.getTextOfLatestToast());
		main._fastroid_open_url_in_browser("https://a.example/book.pdf");
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://a.example/book.pdf", view.getDataString());

		File icon = new File(app.getFilesDir(), "splash_icon.png");
		// The icon is deleted so that its reappearance proves the download worked. The failing URL
		// is requested first and leaves no file behind.
		assertTrue(icon.delete());
		main._download_file("http://127.0.0.1:8765/missing.png");
		main._download_file("http://127.0.0.1:8765/splash_icon.png");
		assertTrue(AppRun.runUntil(icon::exists, 10));
		// The extra 500 ms let the write finish before the bytes are compared with the source
		// file.
		AppRun.run(500);
		assertArrayEquals(Files.readAllBytes(AppRun.SITE.resolve("splash_icon.png")), Files.readAllBytes(icon.toPath()));
		assertFalse(new File(app.getFilesDir(), "missing.png").exists());
	}

	@Test
	public void imagesFollowTheBitmapsRatioWhenAsked() throws Exception {
		AppRun.newProcess();
		main app = AppRun.start().get();
		ImageViewWrapper iv = new ImageViewWrapper();
		iv.setObject(new ImageView(app));
		// The view is 200 by 10. Missing files leave its height at 10 and set no background.
		iv.SetLayout(0, 0, 200, 10);
		ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", new File(app.getFilesDir(), "wide.png"));
		main._set_image_view_from_downloaded_file(iv, "none.png", true);
		main._set_image_view_from_assets(iv, "none.png", true);
		assertEquals(10, iv.getHeight());
		assertNull(iv.getObject().getBackground());
		// Keeping the ratio sets height = width * bitmap height / bitmap width: 200 * 50 / 100 =
		// 100.
		main._set_image_view_from_downloaded_file(iv, "wide.png", true);
		assertEquals(100, iv.getHeight());
		assertEquals(100, ((BitmapDrawable) iv.getObject().getBackground()).getBitmap().getWidth());
		main._set_image_view_from_assets(iv, "fastroid_first_icon.png", false);
		assertEquals(100, iv.getHeight());
		// Without ratio the height stays at 100. With ratio it becomes 200, so the 128-wide asset
		// is also 128 high.
		assertEquals(128, ((BitmapDrawable) iv.getObject().getBackground()).getBitmap().getWidth());
		main._set_image_view_from_assets(iv, "fastroid_first_icon.png", true);
		assertEquals(200, iv.getHeight());
	}

	@Test
	public void sleepsResumeTheirCallerAfterTheirTimeAndHtmlGoesToTheInterface() throws Exception {
		AppRun.startServer();
		AppRun.startToPage();
		// The clock advances 240, 340, 940 and 1040 ms in total. The 300 ms sleep resumes between
		// 240 and 340, and the 1 s sleep between 940 and 1040.
		SiteJobsTest.Waiter ms = new SiteJobsTest.Waiter("complete", main._mysleep_ms(300));
		SiteJobsTest.Waiter sec = new SiteJobsTest.Waiter("complete", main._mysleep(1));
		AppRun.run(240);
		assertNull(ms.result);
		AppRun.run(100);
		assertTrue(ms.result != null && sec.result == null);
		AppRun.run(600);
		assertNull(sec.result);
		AppRun.run(100);
		assertTrue(sec.result != null);

		// Waits for the interface event with no sender filter; the sub raises it with the HTML as
		// its first argument.
		SiteJobsTest.Waiter html = new SiteJobsTest.Waiter("Process_HTML_Result_from_URL_Interface", null);
		main._process_html_result_from_url("<p>x</p>");
		assertEquals("<p>x</p>", html.result[0]);

		long before = DateTime.getNow();
		// The name is the prefix, an underscore and the current time in milliseconds; substring(4)
		// skips "job_".
		String name = main._append_timestamp("job");
		long stamp = Long.parseLong(name.substring(4));
		assertTrue(name.startsWith("job_") && stamp >= before && stamp <= DateTime.getNow());
	}

	@Test
	@Config(qualifiers = "w640dp-h960dp")
	public void designerScriptsScaleTheirViewsByTheRateTheySet() throws Exception {
		// The scripts read the application context, which no activity sets here.
		anywheresoftware.b4a.BA.applicationContext = RuntimeEnvironment.getApplication();
		for (int script = 0; script < 2; script++) {
			LabelWrapper label = new LabelWrapper();
			label.setObject(new TextView(RuntimeEnvironment.getApplication()));
			label.SetLayout(10, 20, 100, 50);
			label.getObject().setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 10);
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = Map.of("label1", new LayoutBuilder.ViewWrapperAndAnchor(label));
			// With 640 by 960 the rate gives 1 + 0.3 * (1600 / 800 - 1) = 1.3, so 10, 20, 100 and
			// 50 become 13, 26, 130 and 65, and the 10 px text becomes 13.
			if (script == 0) LS_layout.LS_general(null, null, null, Map.of(), views, 640, 960, 1);
			else LS_loader_animations.LS_general(null, null, null, Map.of(), views, 640, 960, 1);
			// 1 + rate 0.3 * ((640 + 960) / (320 + 480) - 1)
			assertEquals(13, label.getLeft());
			assertEquals(26, label.getTop());
			assertEquals(130, label.getWidth());
			assertEquals(65, label.getHeight());
			assertEquals(13f, label.getObject().getTextSize(), 0.01);
		}
	}

	@Test
	public void theWindowIsKeptOutOfScreenshots() throws Exception {
		AppRun.newProcess();
		main app = AppRun.start().get();
		// FLAG_SECURE is set on the window as soon as the activity is set up.
		assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
	}
}
