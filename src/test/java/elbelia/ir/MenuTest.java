/*
 * Checks the side menu built from tblMenus: the row views under the menu's list, the row colours
 * that alternate by position, and what each kind of click does. The second test edits the server
 * data, calls main's update subs and then _load_menus, which rebuilds the rows from the new table
 * and config. It ends by checking that the stored config survives an update when the server is
 * gone.
 */
package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu: its rows, a click on each kind of row, and its updates from the server. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The label of the row that the app appends after the table's rows.
	 */
	static final String CLOSE = "\u0628\u0633\u062a\u0646 \u0645\u0646\u0648";

	@After
	public void stop() throws Exception {
		AppRun.stopServer();
	}

	@Test
	public void rowsFromTheTableAndWhatAClickDoes() throws Exception {
		AppRun.startServer();
		main app = AppRun.startToPage();
		ViewGroup rows = rows(app);
		String[] texts = {"Home", "Buy this page's product", "Gold plan", "Exit", CLOSE};
		String[] icons = {"\uf015", "\uf07a", "\uf290", "\uf011", "\uf00d"};
		// Four table rows plus the appended close row.
		assertEquals(5, rows.getChildCount());
		for (int i = 0; i < 5; i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			// Even indices get one background and odd indices the other. With icon_position Right,
			// the text is child 0 and the icon is child 1.
			assertEquals(i % 2 == 0 ? 0xFF37474F : 0xFF455A64, ((ColorDrawable) row.getBackground()).getColor());
			assertEquals(texts[i], label(row, 0).getText().toString());
			assertEquals(icons[i], label(row, 1).getText().toString());
			assertEquals(0xFFFFFFFF, label(row, 0).getCurrentTextColor());
		}

		// A click on the close row leaves the web view at the app's site URL, and Home loads the
		// server root.
		click(app, 4);
		assertEquals("https://www.app-site.example/", app._webview1.getUrl());
		click(app, 0);
		assertEquals("http://127.0.0.1:8765/", app._webview1.getUrl());
		// Row 1 buys the product of the page in the extras view: none on the home page, gold_plan
		// on the gold page. Row 2 buys gold_plan whatever page is shown.
		assertEquals("0 ", FooterTest.buy(() -> click(app, 1)));
		app._webviewextras.LoadUrl(FooterTest.GOLD);
		assertEquals("1 gold_plan", FooterTest.buy(() -> click(app, 1)));
		app._webviewextras.LoadUrl("http://127.0.0.1:8765/");
		assertEquals("1 gold_plan", FooterTest.buy(() -> click(app, 2)));
		assertFalse(Common.exited);
		// Only the exit row sets exited and finishes the activity.
		click(app, 3);
		assertTrue(Common.exited);
		assertTrue(app.isFinishing());
	}

	@Test
	public void menuConfigAndItemsFromTheServer() throws Exception {
		AppRun.startServer();
		main app = AppRun.startToPage();
		// The exact text of the menu block in site.json, replaced verbatim; if the file's spacing
		// differs, the replace changes nothing.
		String menu = "\"color\": \"#FFFFFF\",\n    \"even\": \"#37474F\",\n    \"odd\": \"#455A64\",\n    \"icon_position\": \"Right\"";
		String rows = "[\"f015\", \"Home\", \"http://127.0.0.1:8765/\"],";
		AppRun.startServer(s -> s.replace(menu, "\"color\": \"#FF0000\", \"even\": \"#000000\", \"odd\": \"#111111\", \"icon_position\": \"Left\"")
				.replace(rows, rows + "[\"f007\", \"Account\", \"http://127.0.0.1:8765/account\"],"));
		// The items update adds the Account row, which makes 4 rows in the table.
		main._update_menu_items_from_server();
		AppRun.run(1500);
		assertEquals(4, StartTest.rows("tblMenus"));
		main._update_menu_config_from_server();
		// The config update completes later, so the test waits for Left before reading the other
		// keys.
		AppRun.runUntil(() -> "Left".equals(config("FastRoid_Sidebar_Icon_Position")), 10);
		assertEquals("#FF0000", config("FastRoid_SidebarMenu_MenuColor"));
		assertEquals("#000000", config("FastRoid_Menu_Color_Background_EVEN"));
		assertEquals("#111111", config("FastRoid_Menu_Color_Background_ODD"));
		assertEquals("1", config("FastRoid_chk_Enable_Menu_for_AndroidApp"));
		main._load_menus();
		ViewGroup row = (ViewGroup) rows(app).getChildAt(1);
		// With icon position Left, a row is one label that holds the icon, two spaces and the
		// text, in the menu colour. Index 1 gets the odd background.
		assertEquals(1, row.getChildCount());
		assertEquals("\uf07a  Buy this page's product", label(row, 0).getText().toString());
		assertEquals(0xFFFF0000, label(row, 0).getCurrentTextColor());
		assertEquals(0xFF111111, ((ColorDrawable) row.getBackground()).getColor());
		assertEquals("\uf00d  " + CLOSE, label((ViewGroup) rows(app).getChildAt(4), 0).getText().toString());

		// Raises the version to 2, drops the Home row and sets the position to Top. The table then
		// keeps 3 rows, but reloading shows none.
		AppRun.startServer(s -> s.replace("\"version\": \"1\"", "\"version\": \"2\"").replace(rows, "")
				.replace("\"Right\"", "\"Top\""));
		main._update_menu_items_from_server();
		AppRun.runUntil(() -> "2".equals(config("Server_Menu_Version")), 10);
		assertEquals(3, StartTest.rows("tblMenus"));
		main._update_menu_config_from_server();
		AppRun.runUntil(() -> "Top".equals(config("FastRoid_Sidebar_Icon_Position")), 10);
		assertEquals("2", config("Server_Menu_Config_Version"));
		main._load_menus();
		assertEquals(0, rows(app).getChildCount());

		AppRun.stopServer();
		// With the server stopped, the config update still completes, and the stored position and
		// version stay as they were.
		assertTrue(new SiteJobsTest.Waiter("complete", main._update_menu_config_from_server()).done());
		assertEquals("Top", config("FastRoid_Sidebar_Icon_Position"));
		assertEquals("2", config("Server_Menu_Config_Version"));
	}

	static String config(String name) {
		try {
			return AppRun.config(name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static ViewGroup rows(main app) {
		// The rows panel sits two levels inside the list's view.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) app._lvmenu._asview().getObject()).getChildAt(0)).getChildAt(0);
	}

	static TextView label(ViewGroup row, int i) {
		return (TextView) row.getChildAt(i);
	}

	/** Clicks the menu's row i with the menu shown; the click hides it. */
	static void click(main app, int i) {
		// The menu is shown first so that the hiding caused by the click can be asserted.
		app._lvmenu._asview().setVisible(true);
		rows(app).getChildAt(i).performClick();
		assertFalse(app._lvmenu._asview().getVisible());
	}
}
