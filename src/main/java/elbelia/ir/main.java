/*
 * Runs an Android activity that shows a configured web site in a WebView, with a splash screen,
 * footer buttons, a pop-up menu and CafeBazaar purchases. Startup goes from onCreate through
 * WaitForLayout and afterFirstLayout to activity_create, which hands off to Load_Splash. That sub
 * updates the config from the server, rebuilds the menu and product tables, builds the menu and
 * footer, and then reveals the page. Settings live as name/value rows in SQLite, read and written
 * through _fastroid_getconfig and _fastroid_setconfig. The ResumableSub classes are state machines
 * that return at each Sleep or WaitFor and carry on from the recorded state when resumed.
 */
package elbelia.ir;

import android.app.Activity;
import android.view.MenuItem;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import barxdroid.NotificationBuilder.NotificationBuilder;
import de.amberhome.strefresh.AHSwipeToRefresh;
import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.cafebazaar.poolakey.b4a.B4APurchaseInfo;
import ir.cafebazaar.poolakey.b4a.B4APurchaseRequest;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import thalmy.webviewxtended.xtender;
import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager;
import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieSyncManager;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Static subs reach the live activity and its views through mostCurrent, so it must be set before
 * they run.
 * Values shared across the process are static fields. View fields belong to the instance reached
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points at the activity instance that is currently live. onCreate and onResume both set it.
	 * Every static sub reaches views, activityBA and the database through it, so after the
	 * activity is recreated the static code works on the new instance's views.
	 */
	public static main mostCurrent;
	/**
	 * Per-instance BA bound to this activity and created again in each onCreate. Layout loading,
	 * Sleep calls, dialogs and view initialisation use it, while events are raised through
	 * processBA.
	 */
	BA activityBA;
	/**
	 * Process-wide BA, created only when onCreate finds it null, so it outlives recreated
	 * activities. onCreate links it to the newest activityBA. It is the target for raising events,
	 * starting timers and resuming subs.
	 */
	public static BA processBA;
	/**
	 * CafeBazaar product id of the purchase being handled. Purchase_PurchaseSucceed sets it from
	 * the purchase info, and the consume callbacks read it afterwards to write the order row, so
	 * it must stay untouched between ConsumeProduct and its callback.
	 */
	public static String _cafebazaar_producctid = "";
	/**
	 * Base address for every server API URL. It is first set in _process_globals, then replaced by
	 * the first line of config.dat in _load_config_url. It is copied into the FastRoid-URL config
	 * row when the database opens, and Load_Splash finally reads it back from that row.
	 */
	public static String _config_url = "";
	/**
	 * One-second timer that counts time spent in the app for the daily-visit score.
	 * _gamification_visit_daily starts it, and the tick sub turns it off once the configured
	 * minimum is reached.
	 */
	public static Timer _timer_visitdaily;
	public static long _visit_daily_time = 0L;
	/**
	 * WooCommerce order id for the current purchase, stored with the order row.
	 * Purchase_PurchaseSucceed sets it from the server reply. The consume callbacks set it to -1
	 * when the product is not flagged to create a WooCommerce order.
	 */
	public static String _woocommerce_orderid = "";
	/**
	 * WooCommerce product id paired with the current CafeBazaar product. Purchase_PurchaseSucceed
	 * loads it from the matching tblProducts row. The product-table rebuild in
	 * Update_Config_from_Server also assigns it for each row, so it holds the last inserted row's
	 * value until the next purchase reloads it.
	 */
	public static String _woocommerce_productid = "";
	/**
	 * Billing client. _globals creates it for each activity instance, and each purchase path calls
	 * Initialize, EnableSecurityCheck, Build and Connect again before using it.
	 */
	public B4APayment _billing = null;
    ActivityWrapper _activity;
    /**
     * Main WebView. _globals creates the wrapper and _webview1_initialize configures its settings,
     * client and extras. Most navigation code loads pages through _webviewextras rather than
     * through this wrapper.
     */
    public WebViewWrapper _webview1 = null;
    /**
     * Footer buttons 1 to 5. _load_footer styles and places them, and their click subs all funnel
     * into _process_button_click. Button 1's height also serves as the footer strip height and as
     * the row height of menu items.
     */
    public ButtonWrapper _btnfooter1 = null;
    public ButtonWrapper _btnfooter2 = null;
    public ButtonWrapper _btnfooter3 = null;
    public ButtonWrapper _btnfooter4 = null;
    public ButtonWrapper _btnfooter5 = null;
    /**
     * Gates every status toast in the Poolakey and Purchase callbacks. It starts false, and only
     * the current-URL purchase sub sets it to true; purchases started through
     * _fastroid_cafebazaar_purchase_command leave it as it is.
     */
    public static boolean _cafebazaar_showmessage;
    /**
     * Tracks the MENU-button toggle. A menu-item click or any other footer button clears it.
     */
    public static boolean _is_menu_show;
    /**
     * Set true by _load_menus on both of its return paths. Load_Splash clears it before the config
     * update and polls it afterwards, so the footer is built only once the menu is done.
     */
    public static boolean _load_menu_finished;
    /**
     * Time in milliseconds when a page load or navigation began. WebView1_PageFinished subtracts
     * it from the finish time to decide whether the loader has been visible long enough.
     */
    public static long _showloader_datetime1;
    public static String _cafebazaar_orderid = "";
    /**
     * False until Load_Splash finishes. While it is false, _show_animation_loader returns at once,
     * so URL changes during startup never swap the splash screen for the page loader.
     */
    public static boolean _first_load_finished;
    /**
     * Four-second timer that moves the watermark label to a random spot on each tick. It is
     * started in _activity_create and nothing in this activity stops it.
     */
    public static Timer _hardwatermark_timerobj;
    /**
     * True while the loader shown by _show_animation_loader is on screen. WebView1_PageFinished
     * hides the loader only when this is set, and clears it afterwards. Load_Splash clears it, so
     * page-finished events during startup leave the splash alone.
     */
    public static boolean _hide_loader;
    public static long _last_swipe_refresh_time;
    /**
     * Last WebView URL seen by the 300 ms loader timer. A difference from the current URL is what
     * triggers the page loader.
     */
    public static String _last_url_override = "";
    /**
     * Set true when the server's menu config version differs from the stored one, or when startup
     * falls back to built-in defaults. Set false when the versions match.
     */
    public static boolean _menu_need_to_update;
    public static long _showloader_datetime2;
    /**
     * Finish time minus start time of the last page load, in milliseconds. A value under 1000
     * keeps the loader up for one more second.
     */
    public static long _showloader_datetime_diff;
    /**
     * Fallback that hides the page loader when no page-finished event does. Load_Splash gives it a
     * 12514 ms interval, and _show_animation_loader and swipe refresh enable it. Its tick disables
     * it again, so each enable produces at most one tick.
     */
    public static Timer _timer_autohide_page_loading_animation;
    /**
     * 300 ms timer, started in _activity_create, that watches the WebView URL for changes.
     */
    public static Timer _timer_page_loading_animation;
    public static B4ACookieManager _cookiemanager;
    /**
     * Seconds counted by the daily-visit timer since it started.
     */
    public static int _visitdaily_sec_count;
    public static B4XViewWrapper.XUI _xui;
    public static B4ACookieManager _cookiemanager2;
    public static String _webview_lasturl = "";
    /**
     * Cache for vvv13: four byte arrays used in turn as XOR keys. The first three are filled on
     * the first call and kept for the life of the process. The fourth is rebuilt from the key
     * argument on every call.
     */
    private static byte[][] bb;
    /**
     * Makes the process-global initialisers of this module and the other modules run once per
     * process, even when the activity is created again.
     */
    private static boolean processGlobalsRun;
    public WebViewExtras _webviewextras = null;
    public DefaultWebViewClient _webviewclient = null;
    public xtender _xtender = null;
	public static B4ACookieSyncManager _cookiesyncmanager;
public anywheresoftware.b4a.sql.SQL _database = null;
public b4xloadingindicator _b4xloadingindicator1 = null;
public de.amberhome.strefresh.AHSwipeToRefresh _ahswipetorefresh1 = null;
    public ImageViewWrapper _imageview1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblc = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
    public b4a.example3.customlistview _lvmenu = null;
    public ButtonWrapper _btntest_and_debug = null;
    public uk.co.martinpearman.b4a.webkit.FindListener _wv1_findlistener = null;
	/**
	 * True once the layout has a size and afterFirstLayout has run for the current instance.
	 * onCreate resets it so that WaitForLayout runs again for each new instance. onResume checks
	 * it to avoid posting a second resume before create has finished.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in this process. Its value is passed on as the
	 * FirstTime argument of activity_create.
	 */
	static boolean isFirst = true;
	/**
	 * Root view set as the content in onCreate. WaitForLayout polls its width to learn when layout
	 * has happened.
	 */
	BALayout layout;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so that all code from here on, including posted runnables,
		// reaches this instance.
		mostCurrent = this;
		BA.applicationContext = getApplicationContext();
		BA.packageName = "elbelia.ir";
		// The handler and processBA are kept across activity instances and created only the first
		// time, so a recreated activity reuses the same process state.
		if (BA.handler == null) BA.handler = new android.os.Handler(android.os.Looper.getMainLooper());
		if (processBA == null) processBA = new BA(BA.applicationContext, main.class);
		// Marks the activity as paused; ResumeMessage clears the mark once create has run.
		processBA.setActivityPaused(true);
		activityBA = new BA(this, main.class);
		// Links the process BA to this instance's BA, so process-level events reach the new
		// activity.
		processBA.activityBA = activityBA;
		layout = new BALayout(this);
		setContentView(layout);
		// Runs inside onCreate, so the window flags are in place before the first frame is drawn.
		_onCreate();
		// Reset so the WaitForLayout poll started next runs afterFirstLayout for this instance.
		// The poll retries every 5 ms until the layout has a width.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Runs once per instance, after the root layout has a size. It creates the activity wrapper,
	 * runs the process globals once per process, fills this instance's view fields in _globals,
	 * then raises activity_create and posts a resume. The order matters: _activity_create and
	 * everything it starts read the fields that _globals fills.
	 */
	private void afterFirstLayout() {
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		try {
			_globals();
		} catch (Exception e) {
			// This method cannot throw checked exceptions, so a failure in _globals comes out as a
			// RuntimeException.
			throw new RuntimeException(e);
		}
		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		// Captured before isFirst is cleared, because the event runs later and still needs to know
		// whether this was the first creation.
		final boolean firstTime = isFirst;
		isFirst = false;
		BA.run(() -> processBA.raiseEvent(null, "activity_create", firstTime));
		// Posted after create, so activity_resume always follows activity_create for a fresh
		// instance.
		BA.handler.post(new ResumeMessage(this));
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Only after the first layout. Before that, afterFirstLayout posts the resume itself, and
		// a second post here would raise activity_resume twice.
		if (afterFirstLayout) BA.handler.post(new ResumeMessage(this));
	}
	@Override
	public void onPause() {
		super.onPause();
		// Only sets the paused flag; no pause event is raised.
		processBA.setActivityPaused(true);
	}
	/**
	 * When an activity_keypress sub exists, the key is reported as handled at once and the event
	 * runs later on the handler, where HandleKeyDelayed decides whether the back key closes the
	 * activity. Without that sub, Android's default handling applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			HandleKeyDelayed handleKey = new HandleKeyDelayed();
			handleKey.kc = keyCode;
			BA.handler.post(handleKey);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public static Class<?> getObject() {
		return main.class;
	}
/**
 * Start of the startup flow. The layout is loaded first so the view fields exist, then the base
 * URL is read from the assets. Both timers start before the splash, so the URL watcher is already
 * running, although it shows nothing until _first_load_finished is set. The splash sub returns at
 * its first wait, so this method ends quickly while the splash keeps running.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout",mostCurrent.activityBA);
_load_config_url();
_timer_page_loading_animation.Initialize(processBA,"Timer_Page_Loading_Animation",(long) (300));
_timer_page_loading_animation.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_hardwatermark_timerobj.Initialize(processBA,"HardWatermark_TimerObj",(long) (4000));
_hardwatermark_timerobj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_load_splash();
return "";
}
/**
 * Each footer click sub only passes on its button number; all of the behaviour lives in
 * _process_button_click.
 */
public static String  _btnfooter1_click() throws Exception{
_process_button_click((int) (1));
return "";
}
public static String  _btnfooter2_click() throws Exception{
_process_button_click((int) (2));
return "";
}
public static String  _btnfooter3_click() throws Exception{
_process_button_click((int) (3));
return "";
}
public static String  _btnfooter4_click() throws Exception{
_process_button_click((int) (4));
return "";
}
public static String  _btnfooter5_click() throws Exception{
_process_button_click((int) (5));
return "";
}
/**
 * Starts the refresh sub, which reloads the current page and clears the spinner once the page has
 * finished.
 */
public static void  _ahswipetorefresh1_refresh() throws Exception{
new ResumableSub_AHSwipeToRefresh1_Refresh(null).resume(processBA, null);
}
	/**
	 * Called when consuming a purchase fails. The purchase is still written to tblOrders, with
	 * isConsumed "0". The five placeholders take the product id, WooCommerce product id, stored
	 * user id, WooCommerce order id and the flag. The CafeBazaar_OrderID column gets the text
	 * written into the SQL itself.
	 */
	public static String  _consume_consumefailed(B4AException _b4aexception) throws Exception{
		String _configvalue = "";
		int _makewoocomerceorder = 0;
		String _sql = "";
		_configvalue = _fastroid_getconfig("UserID");
		// A product with no tblProducts row also yields 0 here, so in both cases -1 is stored as
		// the WooCommerce order id.
		_makewoocomerceorder = _is_make_woocommerce_order(_cafebazaar_producctid);
		if (_makewoocomerceorder==0) { 
			_woocommerce_orderid = BA.NumberToString(-1);
		};
		_sql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , 'vCafeBazaar_OrderID' , ? , ?)";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_cafebazaar_producctid,_woocommerce_productid,_configvalue,_woocommerce_orderid,"0"}));
		return "";
	}

	/**
	 * Called after a successful consume. It does the same insert as the failure path but with
	 * isConsumed "1", then shows an asynchronous thank-you dialog on the process BA.
	 */
	public static String  _consume_consumesucceed() throws Exception{
		String _configvalue = "";
		int _makewoocomerceorder = 0;
		String _sql = "";
		_configvalue = _fastroid_getconfig("UserID");
		_makewoocomerceorder = _is_make_woocommerce_order(_cafebazaar_producctid);
		if (_makewoocomerceorder==0) { 
			_woocommerce_orderid = BA.NumberToString(-1);
		};
		_sql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , 'vCafeBazaar_OrderID' , ? , ?)";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_cafebazaar_producctid,_woocommerce_productid,_configvalue,_woocommerce_orderid,"1"}));
		anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("سفارش با موفقیت ثبت شد"),BA.ObjectToCharSequence("از سفارش شما متشکریم"),processBA);
		return "";
	}

	/**
	 * Turns an RRGGBB string, with or without a leading #, into an opaque ARGB int. Example:
	 * "#FF8000" loses the #, splits into FF, 80 and 00, giving red 255, green 128 and blue 0.
	 * ARGB(255,255,128,0) is 0xFFFF8000, which as a Java int is -32768. Any other length, such as
	 * "#FFF", returns 0, a fully transparent colour. A null argument throws at startsWith.
	 */
	public static int  _convert_hex_color_to_int(String _hex) throws Exception{
		int _r = 0;
		int _g = 0;
		int _b = 0;
		if (_hex.startsWith("#")) { 
			_hex = _hex.substring((int) (1));
		};
		if (_hex.length()!=6) { 
			if (true) return (int) (0);};
		_r = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex.substring((int) (0),(int) (2)),(int) (16));
		_g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex.substring((int) (2),(int) (4)),(int) (16));
		_b = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex.substring((int) (4),(int) (6)),(int) (16));
		if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),_r,_g,_b);
		return 0;
	}

	/**
	 * Opens the local database, first copying the bundled file out of the assets when no internal
	 * copy exists. The new SQL object goes into the field before anything else uses it.
	 * _fastroid_createdatabase uses the field directly, and _fastroid_setconfig skips reopening
	 * only when the field reports initialised, so a different order would recurse back into this
	 * method.
	 */
	public static String  _database_initialize() throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		// the bundled database is copied out of the assets on first start
		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fastroid.db")==anywheresoftware.b4a.keywords.Common.False) { 
			anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastroid.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fastroid.db");
		};
		_sql = new anywheresoftware.b4a.sql.SQL();
		mostCurrent._database.Close();
		mostCurrent._database = _sql;
		// The create flag is false, so the file must already exist; the copy above makes sure it
		// does.
		_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fastroid.db",anywheresoftware.b4a.keywords.Common.False);
		_fastroid_createdatabase();
		// Stores the current base URL so Load_Splash can read it back. _globals creates a fresh,
		// unopened SQL object for every activity instance, so this runs again on each recreation
		// and writes the value again.
		_fastroid_setconfig("FastRoid-URL",_config_url);
		return "";
	}

	/**
	 * Starts a background download of the URL into internal storage, named after the URL's last
	 * path segment. The call returns before the download ends.
	 */
	public static void  _download_file(String _url) throws Exception{
new ResumableSub_DownloadFile(null,_url).resume(processBA, null);
	}

	/**
	 * Builds and connects the billing client only when the stored CafeBazaar_Enable_Bill_in_App
	 * flag is exactly "1". The connection result arrives in the Poolakey_* callbacks.
	 */
	public static String  _fastroid_cafebazaar_initialize() throws Exception{
		String _data = "";
		String _myrsakey = "";
		_data = _fastroid_getconfig("CafeBazaar_Enable_Bill_in_App");
		_myrsakey = _fastroid_getconfig("Cafebazzar_Bill_in_App_RSA_Key");
		if ((_data).equals("1")) { 
			mostCurrent._billing.Initialize().EnableSecurityCheck(_myrsakey).Build(processBA);
			mostCurrent._billing.Connect(mostCurrent.activityBA,"Poolakey");
		};
		return "";
	}

/**
 * Starts the purchase sub that buys the product linked to the page currently shown.
 */
public static void  _fastroid_cafebazaar_purchase() throws Exception{
new ResumableSub_FastRoid_CafeBazaar_Purchase(null).resume(processBA, null);
}

/**
 * Starts the purchase sub for the given CafeBazaar product id and returns at once while that sub
 * connects and buys.
 */
public static void  _fastroid_cafebazaar_purchase_command(String _productid) throws Exception{
new ResumableSub_FastRoid_CafeBazaar_Purchase_Command(null,_productid).resume(processBA, null);
}

	/**
	 * Creates the four app tables when they are missing; existing tables and their rows stay as
	 * they are. tblConfigs has no key constraint, so it holds one row per name only because
	 * _fastroid_setconfig deletes before it inserts.
	 */
	public static String  _fastroid_createdatabase() throws Exception{
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblConfigs (ConfigName TEXT , ConfigValue Text)");
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblMenus (Menu_Icon TEXT , Menu_Text Text , Menu_Link Text )");
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblProducts (Enable_Sell_this_Product INT ,\tis_Consumable_Product INT , Make_Woocommerce_Order INT , CafeBazaar_ProductID TEXT , Woocommerce_ProductID TEXT , Buy_Activator_URL TEXT )");
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblOrders (CafeBazaarProdeuctID TEXT , Woocommerce_ProductID TEXT , UserID INT , CafeBazaar_OrderID TEXT , Woocommerce_OrderID TEXT ,isConsumed TEXT)");
		return "";
	}

	/**
	 * Returns the stored value for a config name, or "" when there is no row, so callers cannot
	 * tell a missing name from an empty value. The first call in an activity instance opens the
	 * database, which also creates the tables and stores the base URL.
	 */
	public static String  _fastroid_getconfig(String _configname) throws Exception{
		String _sql = "";
		anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
		int _i = 0;
		String _result = "";
		if (mostCurrent._database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
			_database_initialize();
		};
		_sql = "Select ConfigValue from tblConfigs where ConfigName = ?";
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(mostCurrent._database.ExecQuery2(_sql,new String[]{_configname})));
		// the value of the last matching row wins
		{
			final int step3 = 1;
			final int limit3 = (int) (_c.getRowCount()-1);
			_i = (int) (0) ;
			for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
				_c.setPosition(_i);
				_result = _c.GetString("ConfigValue");
			}
		};
		_c.Close();
		if (true) return _result;
		return "";
	}

	/**
	 * Dials the number in a tel: link directly. The first four characters are dropped as the
	 * scheme, then everything except digits and + is removed, so "tel:12-34 5" becomes "12345". If
	 * nothing is left, a toast is shown instead. A link shorter than four characters throws at
	 * substring.
	 */
	public static String  _fastroid_handletellink(String _link) throws Exception{
		String _phonenumber = "";
		anywheresoftware.b4a.objects.IntentWrapper _callintent = null;
		_phonenumber = _link.substring((int) (4));
		_phonenumber = anywheresoftware.b4a.keywords.Common.Regex.Replace("[^0-9+]",_phonenumber,"");
		if (_phonenumber.length()>0) { 
			_callintent = new anywheresoftware.b4a.objects.IntentWrapper();
			_callintent.Initialize("android.intent.action.CALL","tel:"+_phonenumber);
			anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_callintent.getObject()));
		}else {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره تلفن غیرمعتبر است"),anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}

	/**
	 * Decides whether a URL points at a file to hand over to the external browser. The URL is
	 * lowercased and each listed extension is tested as a plain substring anywhere in it, so
	 * "a/Photo.PNG?size=2" matches ".png", and text in the path or query can match too. Returns
	 * true at the first hit and false when nothing matches.
	 */
	public static boolean  _fastroid_is_url_downloadabale(String _myurl) throws Exception{
		String[] _couterlist = null;
		String _key = "";
		_couterlist = new String[(int) (0)];
		java.util.Arrays.fill(_couterlist,"");
		_couterlist = anywheresoftware.b4a.keywords.Common.Regex.Split(",",".pdf,.epub,.mobi,.azw,.txt,.djvu,.mp3,.wav,.flac,.aac,.ogg,.m4a,.wma,.mp4,.mkv,.avi,.mov,.wmv,.flv,.mpeg,.webm,.3gp,.exe,.msi,.dmg,.pkg,.deb,.rpm,.apk,.ipa,.aab,.zip,.rar,.7z,.tar,.gz,.iso,.img,.bin,.csv,.json,.xml,.sql,.db,.xls,.xlsx,.ods,.doc,.docx,.odt,.ppt,.pptx,.odp,.psd,.jpg,.jpeg,.png,.gif,.bmp,.tiff,.svg,.eps,.css,.cpp,.bat,.ps1,.vbs,.jar,.swf,.torrent,.ini,.cfg,.log,.bak,.tmp,.dll,.sys,.drv,.reg,.key,.cer,.pem,.crt");
		{
			final String[] group4 = _couterlist;
			final int groupLen4 = group4.length
			;int index4 = 0;
			;
			for (; index4 < groupLen4;index4++) {
				_key = group4[index4];
				if (_myurl.toLowerCase().contains(_key)) { 
					if (true) return anywheresoftware.b4a.keywords.Common.True;
				};
			}
		};
		if (true) return anywheresoftware.b4a.keywords.Common.False;
		return false;
	}

	/**
	 * Opens the URL with an ACTION_VIEW intent, leaving Android to choose the app that handles it.
	 */
	public static String  _fastroid_open_url_in_browser(String _urls) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _in = null;
		_in = new anywheresoftware.b4a.objects.IntentWrapper();
		_in.Initialize(_in.ACTION_VIEW,_urls);
		anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
		return "";
	}

	/**
	 * Writes a config value by deleting every row with that name and inserting one new row, which
	 * keeps at most one row per name. Like _fastroid_getconfig, it opens the database first when
	 * needed.
	 */
	public static String  _fastroid_setconfig(String _configname,String _configvalue) throws Exception{
		String _sql = "";
		if (mostCurrent._database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
			_database_initialize();
		};
		_sql = "Delete from tblConfigs where ConfigName = ?";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_configname}));
		_sql = "Insert Into tblConfigs (ConfigName, ConfigValue) VALUES (? , ?)";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_configname,_configvalue}));
		return "";
	}

public static void  _gamification_install_app() throws Exception{
new ResumableSub_Gamification_Install_App(null).resume(processBA, null);
}

	/**
	 * Starts the one-second visit timer only when the daily-visit option is "1". The score
	 * settings are read here, but the counting and the server report happen in
	 * TimerVisitDaily_Tick, which reads the minimum time again on each tick.
	 */
	public static String  _gamification_visit_daily() throws Exception{
		String _mintime = "";
		if (_fastroid_getconfig("FastRoid_APP_Gamification_Score_for_Visit_Daily_App_Enabled").equals("1")==anywheresoftware.b4a.keywords.Common.False) { 
			if (true) return "";};
		_timer_visitdaily.Initialize(processBA,"TimerVisitDaily",(long) (1000));
		_timer_visitdaily.setEnabled(anywheresoftware.b4a.keywords.Common.True);
		_mintime = _fastroid_getconfig("FastRoid_APP_Gamification_Min_Time_Second_for_Get_Visit_Daily_Score");
		_fastroid_getconfig("FastRoid_APP_Gamification_Score_for_Visit_Daily");
		// the parsed minimum time is not used further
		if (anywheresoftware.b4a.keywords.Common.IsNumber(_mintime)) { 
			Double.parseDouble(_mintime);
		};
		return "";
	}

	/**
	 * Builds an API URL from the base URL, "/?frp=" and the action. With a base ending in a slash,
	 * the replace collapses the doubled slash: "base/" and "GMV" give "base/?frp=GMV", the same as
	 * "base" would. The action is added as given, with no encoding.
	 */
	public static String  _generate_fastroid_api_url(String _actionname) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		_url = _config_url+"/?frp="+_actionname;
		_url = _url.replace("//?frp=","/?frp=");
		if (true) return _url;
		return "";
	}

	/**
	 * Same construction as _generate_fastroid_api_url, but with the frpcbbia query key used for
	 * the CafeBazaar add-on actions.
	 */
	public static String  _generate_fastroid_cafebazaaraddon_api_url(String _actionname) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		_url = _config_url+"/?frpcbbia="+_actionname;
		_url = _url.replace("//?frpcbbia=","/?frpcbbia=");
		if (true) return _url;
		return "";
	}

	/**
	 * Adds one name=value pair after the action. Names and values are concatenated unencoded.
	 */
	public static String  _generate_fastroid_cafebazaaraddon_api_url_2param(String _actionname,String _parmterid1,String _paramvalue1) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		_url = _config_url+"/?frpcbbia="+_actionname+"&"+_parmterid1+"="+_paramvalue1;
		_url = _url.replace("//?frpcbbia=","/?frpcbbia=");
		if (true) return _url;
		return "";
	}

	/**
	 * Adds two name=value pairs after the action, joined with &.
	 */
	public static String  _generate_fastroid_cafebazaaraddon_api_url_3param(String _actionname,String _parmterid1,String _paramvalue1,String _parmterid2,String _paramvalue2) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		_url = _config_url+"/?frpcbbia="+_actionname+"&"+_parmterid1+"="+_paramvalue1+"&"+_parmterid2+"="+_paramvalue2;
		_url = _url.replace("//?frpcbbia=","/?frpcbbia=");
		if (true) return _url;
		return "";
	}

	/**
	 * Adds three name=value pairs after the action, joined with &.
	 */
	public static String  _generate_fastroid_cafebazaaraddon_api_url_4param(String _actionname,String _parmterid1,String _paramvalue1,String _parmterid2,String _paramvalue2,String _parmterid3,String _paramvalue3) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		_url = _config_url+"/?frpcbbia="+_actionname+"&"+_parmterid1+"="+_paramvalue1+"&"+_parmterid2+"="+_paramvalue2+"&"+_parmterid3+"="+_paramvalue3;
		_url = _url.replace("//?frpcbbia=","/?frpcbbia=");
		if (true) return _url;
		return "";
	}

	/**
	 * Adds four name=value pairs. Purchase_PurchaseSucceed uses it to send the product, user and
	 * order ids to the server.
	 */
	public static String  _generate_fastroid_cafebazaaraddon_api_url_5param(String _actionname,String _parmterid1,String _paramvalue1,String _parmterid2,String _paramvalue2,String _parmterid3,String _paramvalue3,String _parmterid4,String _paramvalue4) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		_url = _config_url+"/?frpcbbia="+_actionname+"&"+_parmterid1+"="+_paramvalue1+"&"+_parmterid2+"="+_paramvalue2+"&"+_parmterid3+"="+_paramvalue3+"&"+_parmterid4+"="+_paramvalue4;
		_url = _url.replace("//?frpcbbia=","/?frpcbbia=");
		if (true) return _url;
		return "";
	}

	/**
	 * Appends _ and the current time in milliseconds, so each HTTP job gets a distinct name unless
	 * two jobs are created within the same millisecond.
	 */
	public static String  _append_timestamp(String _name) throws Exception{
		if (true) return _name+"_"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow());
		return "";
	}

	/**
	 * Returns the text after the last slash: "a/b/c.png" gives "c.png", and a string without a
	 * slash comes back whole. A query string is kept, so the result can contain ?. Both the icon
	 * download and the splash use this rule, so the saved name and the loaded name match.
	 */
	public static String  _get_filename_from_url(String _myurl) throws Exception{
		int _slashposition = 0;
		_slashposition = (int) (_myurl.lastIndexOf("/"));
		if (_slashposition>=0) { 
			_myurl = _myurl.substring((int) (_slashposition+1));
		};
		if (true) return _myurl;
		return "";
	}

	/**
	 * Starts Get_HTML_From_URL and returns a wrapper the caller can WaitFor with the complete
	 * event. The value delivered is the marked section of the response body, or "" when the
	 * request fails or the markers are missing.
	 */
	public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _get_html_from_url(String _url) throws Exception{
        ResumableSub_Get_HTML_From_URL res = new ResumableSub_Get_HTML_From_URL(null, _url);
        res.resume(processBA, null);
        return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), res);
}

	/**
	 * Returns the text between the first begin marker and the first end marker. For
	 * "x/110/FastRoidBegin/DATA/583/FastRoidEnd/y", the start index plus 19, the begin marker's
	 * length, lands on D and the result is "DATA". Missing markers, or an end marker before the
	 * begin marker, give "".
	 */
	public static String  _extract_fastroid_content(String _htmls) throws Exception{
		int _startpos = 0;
		int _endpos = 0;
		String _result = "";
		_startpos = _htmls.indexOf("/110/FastRoidBegin/");
		_endpos = _htmls.indexOf("/583/FastRoidEnd/");
		if (_startpos==-1 || _endpos==-1 || _startpos>=_endpos) { 
			if (true) return "";
		};
		// skip past the start marker
		_startpos = (int) (_startpos+19);
		_result = _htmls.substring(_startpos,_endpos);
		if (true) return _result;
		return "";
	}

	/**
	 * Creates fresh wrapper objects for this instance's view and helper fields. The database field
	 * becomes a new, unopened SQL object, so the next config read reopens the database for this
	 * instance.
	 */
	public static String  _globals() throws Exception{
		mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
		mostCurrent._lblc = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
		mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
		mostCurrent._webviewclient = new uk.co.martinpearman.b4a.webkit.DefaultWebViewClient();
		mostCurrent._xtender = new thalmy.webviewxtended.xtender();
		mostCurrent._database = new anywheresoftware.b4a.sql.SQL();
		mostCurrent._b4xloadingindicator1 = new b4xloadingindicator();
		mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._ahswipetorefresh1 = new de.amberhome.strefresh.AHSwipeToRefresh();
		_visit_daily_time = 0L;
		mostCurrent._btnfooter1 = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btnfooter2 = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btnfooter3 = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btnfooter4 = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._btnfooter5 = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._lvmenu = new b4a.example3.customlistview();
		mostCurrent._billing = new ir.cafebazaar.poolakey.b4a.B4APayment();
		mostCurrent._btntest_and_debug = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._wv1_findlistener = new uk.co.martinpearman.b4a.webkit.FindListener();
		return "";
	}

	/**
	 * Runs every four seconds and moves the label to random pixel coordinates within 100% of the
	 * screen's width and height. Only the top-left corner is bounded, so the label can run past
	 * the right or bottom edge. Text, size and colour are set again each time, and the label is
	 * brought above the other views.
	 */
	public static String  _hardwatermark_timerobj_tick() throws Exception{
		int _ycor = 0;
		int _xcor = 0;
		// place the watermark label at a random spot on the screen
		_ycor = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
		_xcor = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
		mostCurrent._lblc.setText(BA.ObjectToCharSequence("55555555555555"));
		mostCurrent._lblc.setTextSize((float) (18));
		mostCurrent._lblc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
		mostCurrent._lblc.setTop(_ycor);
		mostCurrent._lblc.setLeft(_xcor);
		mostCurrent._lblc.BringToFront();
		mostCurrent._lblc.setVisible(anywheresoftware.b4a.keywords.Common.True);
		return "";
	}

	/**
	 * Parses a hexadecimal code point, mainly FontAwesome icon codes that are then passed to Chr.
	 * The letters o and O are first turned into the digit zero, so "f0O9" parses as f009, which is
	 * 61449, and "f00d" gives 61453. An empty string gives 255. Text that still fails to parse
	 * gives 0, and the exception is recorded as the last exception.
	 */
	public static int  _parse_hex_or_default(String _hex) throws Exception{
		int _result = 0;
		_hex = _hex.replace("o","0");
		_hex = _hex.replace("O","0");
		if ((_hex).equals("")) { 
			if (true) return (int) (255);};
		_result = 0;
		try {
			_result = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex,(int) (16));
		} 
       catch (Exception e) {
			processBA.setLastException(e);
			_result = (int) (0);
		};
		if (true) return _result;
		return 0;
	}

	/**
	 * Reads Make_Woocommerce_Order from the first tblProducts row for the product. Returns 0 when
	 * no row matches, the same as for a product that creates no orders. The cursor is closed on
	 * both paths.
	 */
	public static int  _is_make_woocommerce_order(String _cafebazaar_productid) throws Exception{
		String _sql = "";
		anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
		int _result = 0;
		_sql = "Select * from tblProducts where CafeBazaar_ProductID = ?";
		_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_c.setObject((android.database.Cursor)(mostCurrent._database.ExecQuery2(_sql,new String[]{_cafebazaar_productid})));
		if (_c.getRowCount()>0) { 
			_c.setPosition((int) (0));
			_result = _c.GetInt("Make_Woocommerce_Order");
		};
		_c.Close();
		return _result;
	}

/**
 * Styles and places the footer buttons from the config, and does nothing unless
 * FastRoid_FooterBuilder_Enabled is "1". The WebView is shortened by one button height. Buttons
 * are positioned only for a ButtonCount of exactly "1" to "5". The count must be numeric, because
 * it is parsed before those checks.
 */
public static String _load_footer() throws Exception{
TypefaceWrapper _fontawesome = new TypefaceWrapper();
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("FontAwesome.ttf"));
if (!_fastroid_getconfig("FastRoid_FooterBuilder_Enabled").equals("1")) {
return "";
}
// the footer buttons take the bottom strip, the web view the rest
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
String _backgroundcolor = _fastroid_getconfig("FastRoid_FooterBuilder_BackgroundColor");
String _iconcolor = _fastroid_getconfig("FastRoid_FooterBuilder_IconColor");
String _buttoncount = _fastroid_getconfig("FastRoid_FooterBuilder_ButtonCount");
String _icon1code = _fastroid_getconfig("FastRoid_FooterBuilder_Button1_IconCode");
String _icon2code = _fastroid_getconfig("FastRoid_FooterBuilder_Button2_IconCode");
String _icon3code = _fastroid_getconfig("FastRoid_FooterBuilder_Button3_IconCode");
String _icon4code = _fastroid_getconfig("FastRoid_FooterBuilder_Button4_IconCode");
String _icon5code = _fastroid_getconfig("FastRoid_FooterBuilder_Button5_IconCode");
mostCurrent._btnfooter1.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter2.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter3.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter4.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter5.setTypeface(_fontawesome.getObject());
// The colour ints pass through a string and back, which leaves their values unchanged.
String _bgcolorvalue = BA.NumberToString(_convert_hex_color_to_int(_backgroundcolor));
mostCurrent._btnfooter1.setColor((int) Double.parseDouble(_bgcolorvalue));
mostCurrent._btnfooter2.setColor((int) Double.parseDouble(_bgcolorvalue));
mostCurrent._btnfooter3.setColor((int) Double.parseDouble(_bgcolorvalue));
mostCurrent._btnfooter4.setColor((int) Double.parseDouble(_bgcolorvalue));
mostCurrent._btnfooter5.setColor((int) Double.parseDouble(_bgcolorvalue));
String _iconcolorvalue = BA.NumberToString(_convert_hex_color_to_int(_iconcolor));
mostCurrent._btnfooter1.setTextColor((int) Double.parseDouble(_iconcolorvalue));
mostCurrent._btnfooter2.setTextColor((int) Double.parseDouble(_iconcolorvalue));
mostCurrent._btnfooter3.setTextColor((int) Double.parseDouble(_iconcolorvalue));
mostCurrent._btnfooter4.setTextColor((int) Double.parseDouble(_iconcolorvalue));
mostCurrent._btnfooter5.setTextColor((int) Double.parseDouble(_iconcolorvalue));
CSBuilder _cs = new CSBuilder();
double _activitywidth = mostCurrent._activity.getWidth();
// Equal share of the screen width: a 1080-pixel screen with a count of "4" gives 270 pixels per
// button.
int _buttonwidth = (int) (_activitywidth / Double.parseDouble(_buttoncount));
// buttons are placed from the right edge leftwards, one button width apart
if (_buttoncount.equals(BA.NumberToString(1))) {
String _icon1 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
// The CSBuilder is initialised again for each button. The text is a single FontAwesome character
// built from the configured hex code.
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
}
// Each block sets up every button up to its count instead of building on the previous block, and
// only one block matches a given count.
if (_buttoncount.equals(BA.NumberToString(2))) {
String _icon1 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(3))) {
String _icon1 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
String _icon3 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon3code)));
mostCurrent._btnfooter3.setVisible(true);
mostCurrent._btnfooter3.setWidth(_buttonwidth);
mostCurrent._btnfooter3.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter3.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 3);
mostCurrent._btnfooter3.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon3)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(4))) {
String _icon1 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
// btnfooter1 is always sized first, because each button's left edge is computed from btnfooter1's
// width. For a 1080-pixel screen and four buttons that width is 270, giving left edges 810, 540,
// 270 and 0.
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
String _icon3 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon3code)));
mostCurrent._btnfooter3.setVisible(true);
mostCurrent._btnfooter3.setWidth(_buttonwidth);
mostCurrent._btnfooter3.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter3.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 3);
mostCurrent._btnfooter3.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon3)).PopAll().getObject()));
String _icon4 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon4code)));
mostCurrent._btnfooter4.setVisible(true);
mostCurrent._btnfooter4.setWidth(_buttonwidth);
mostCurrent._btnfooter4.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter4.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 4);
mostCurrent._btnfooter4.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon4)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(5))) {
String _icon1 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
String _icon3 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon3code)));
mostCurrent._btnfooter3.setVisible(true);
mostCurrent._btnfooter3.setWidth(_buttonwidth);
mostCurrent._btnfooter3.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter3.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 3);
mostCurrent._btnfooter3.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon3)).PopAll().getObject()));
String _icon4 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon4code)));
mostCurrent._btnfooter4.setVisible(true);
mostCurrent._btnfooter4.setWidth(_buttonwidth);
mostCurrent._btnfooter4.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter4.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 4);
mostCurrent._btnfooter4.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon4)).PopAll().getObject()));
String _icon5 = BA.ObjectToString(Common.Chr(_parse_hex_or_default(_icon5code)));
mostCurrent._btnfooter5.setVisible(true);
mostCurrent._btnfooter5.setWidth(_buttonwidth);
mostCurrent._btnfooter5.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter5.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 5);
mostCurrent._btnfooter5.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon5)).PopAll().getObject()));
}
return "";
}

    /** Waits the given number of milliseconds, then returns to the caller. */
    public static class ResumableSub_MySleep_ms extends BA.ResumableSub {
        /**
         * The shown callers pass null; the sub only uses static members.
         */
        main parent;
        long _mili_second;

        public ResumableSub_MySleep_ms(main parent, long miliSecond) {
            this.parent = parent;
            _mili_second = miliSecond;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State 0 schedules the sleep, moves to state 1 and returns. When the framework
            // resumes after the delay, state 1 sets -1, the loop ends, and ReturnFromResumableSub
            // raises complete for whoever waits on this sub.
            while (true) {
                int currentState = this.state;
                if (currentState == -1) {
                    break;
                }
                if (currentState == 0) {
                    this.state = -1;
                    Common.Sleep(main.mostCurrent.activityBA, this, (int) _mili_second);
                    this.state = 1;
                    return;
                }
                if (currentState != 1) {
                    continue;
                }
                this.state = -1;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /** Waits the given number of seconds, then returns to the caller. */
    public static class ResumableSub_MySleep extends BA.ResumableSub {
        main parent;
        int _sec;

        public ResumableSub_MySleep(main parent, int sec) {
            this.parent = parent;
            _sec = sec;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int currentState = this.state;
                if (currentState == -1) {
                    break;
                }
                if (currentState == 0) {
                    this.state = -1;
                    // Seconds become milliseconds here, so 3 becomes 3000.
                    Common.Sleep(main.mostCurrent.activityBA, this, _sec * 1000);
                    this.state = 1;
                    return;
                }
                if (currentState != 1) {
                    continue;
                }
                this.state = -1;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /**
     * Rebuilds the pop-up menu from tblMenus; when the menu option is not "1" it only marks
     * loading as finished. Each row becomes one item whose value is its Menu_Text, which
     * _lvmenu_itemclick uses to look the row up again, so rows with the same text all open
     * whichever row that query returns first. Backgrounds alternate, starting with the even colour
     * at row 0. For the Right or Left position, a closing item is added last.
     */
    public static String _load_menus() throws Exception {
        String enableMenu = _fastroid_getconfig("FastRoid_chk_Enable_Menu_for_AndroidApp");
        String menuColor = _fastroid_getconfig("FastRoid_SidebarMenu_MenuColor");
        String iconPosition = _fastroid_getconfig("FastRoid_Sidebar_Icon_Position");
        String evenColor = _fastroid_getconfig("FastRoid_Menu_Color_Background_EVEN");
        String oddColor = _fastroid_getconfig("FastRoid_Menu_Color_Background_ODD");
        // The text colour is computed before the enabled check and shared by every label.
        String textColor = BA.NumberToString(_convert_hex_color_to_int(menuColor));
        if (!enableMenu.equals("1")) {
            _load_menu_finished = true;
            return "";
        }
        TypefaceWrapper fontAwesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("FontAwesome.ttf"));
        mostCurrent._lvmenu._clear();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._database.ExecQuery("Select * from tblMenus"));
        int lastRow = cursor.getRowCount() - 1;
        for (int row = 0; row <= lastRow; row++) {
            cursor.setPosition(row);
            String menuIcon = cursor.GetString("Menu_Icon");
            String menuText = cursor.GetString("Menu_Text");
            int backgroundColor = row % 2 == 0 ? _convert_hex_color_to_int(evenColor) : _convert_hex_color_to_int(oddColor);
            String iconChar = BA.ObjectToString(Common.Chr(_parse_hex_or_default(menuIcon)));
            // Right puts a text label on the left 90% and an icon label on the right 10% of the
            // row. Left uses one full-width label holding the icon, two spaces and the text. Any
            // other position value adds no item for the row.
            if (iconPosition.equals("Right")) {
                new CSBuilder().Initialize();
                PanelWrapper itemPanel = new PanelWrapper();
                itemPanel.Initialize(mostCurrent.activityBA, "pnlItem");
                itemPanel.setHeight(mostCurrent._btnfooter1.getHeight());
                itemPanel.setWidth(mostCurrent._activity.getWidth());
                itemPanel.setColor(backgroundColor);
                LabelWrapper iconLabel = new LabelWrapper();
                // Label event names carry the row index; the closing item uses 9999 instead.
                iconLabel.Initialize(mostCurrent.activityBA, "lblIcon_" + BA.NumberToString(row));
                iconLabel.setHeight(mostCurrent._btnfooter1.getHeight());
                iconLabel.setWidth((int) (mostCurrent._activity.getWidth() * 0.1));
                iconLabel.setTypeface(fontAwesome.getObject());
                iconLabel.setTextSize(24.0F);
                iconLabel.setTextColor((int) Double.parseDouble(textColor));
                iconLabel.setGravity(Gravity.RIGHT);
                iconLabel.setText(BA.ObjectToCharSequence(iconChar));
                iconLabel.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                        Common.DipToCurrent(5)});
                iconLabel.setVisible(true);
                LabelWrapper textLabel = new LabelWrapper();
                textLabel.Initialize(mostCurrent.activityBA, "lblMenuText_" + BA.NumberToString(row));
                textLabel.setHeight(mostCurrent._btnfooter1.getHeight());
                textLabel.setWidth((int) (mostCurrent._activity.getWidth() * 0.9));
                textLabel.setTypeface(fontAwesome.getObject());
                textLabel.setTextSize(24.0F);
                textLabel.setTextColor((int) Double.parseDouble(textColor));
                textLabel.setGravity(Gravity.RIGHT);
                textLabel.setText(BA.ObjectToCharSequence(menuText));
                textLabel.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                        Common.DipToCurrent(5)});
                textLabel.setVisible(true);
                itemPanel.RemoveAllViews();
                // The text label starts at x 0 and the icon label sits right after it, at the text
                // label's width.
                itemPanel.AddView(textLabel.getObject(), 0, 0, textLabel.getWidth(), textLabel.getHeight());
                itemPanel.AddView(iconLabel.getObject(), textLabel.getWidth(), 0, iconLabel.getWidth(),
                        iconLabel.getHeight());
                mostCurrent._lvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        itemPanel.getObject()), menuText);
            }
            if (iconPosition.equals("Left")) {
                new CSBuilder().Initialize();
                PanelWrapper itemPanel = new PanelWrapper();
                itemPanel.Initialize(mostCurrent.activityBA, "pnlItem");
                itemPanel.setHeight(mostCurrent._btnfooter1.getHeight());
                itemPanel.setWidth(mostCurrent._activity.getWidth());
                itemPanel.setColor(backgroundColor);
                LabelWrapper menuLabel = new LabelWrapper();
                menuLabel.Initialize(mostCurrent.activityBA, "lblMenu_LTR_" + BA.NumberToString(row));
                menuLabel.setHeight(mostCurrent._btnfooter1.getHeight());
                menuLabel.setWidth(mostCurrent._activity.getWidth());
                menuLabel.setTypeface(fontAwesome.getObject());
                menuLabel.setTextSize(24.0F);
                menuLabel.setTextColor((int) Double.parseDouble(textColor));
                menuLabel.setGravity(Gravity.RIGHT);
                menuLabel.setText(BA.ObjectToCharSequence(iconChar + "  " + menuText));
                menuLabel.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                        Common.DipToCurrent(5)});
                menuLabel.setVisible(true);
                itemPanel.RemoveAllViews();
                itemPanel.AddView(menuLabel.getObject(), 0, 0, menuLabel.getWidth(), menuLabel.getHeight());
                mostCurrent._lvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        itemPanel.getObject()), menuText);
            }
        }
        cursor.Close();
        // Last item: "close menu" with the FontAwesome f00d icon
        String closeIcon = BA.ObjectToString(Common.Chr(_parse_hex_or_default("f00d")));
        int closeColor;
        // The closing item continues the alternation: after 3 data rows coloured even, odd, even,
        // the count 3 is odd, so it gets the odd colour.
        if (cursor.getRowCount() % 2 == 0) {
            closeColor = _convert_hex_color_to_int(evenColor);
        } else {
            closeColor = _convert_hex_color_to_int(oddColor);
        }
        if (iconPosition.equals("Right")) {
            new CSBuilder().Initialize();
            PanelWrapper itemPanel = new PanelWrapper();
            itemPanel.Initialize(mostCurrent.activityBA, "pnlItem");
            itemPanel.setHeight(mostCurrent._btnfooter1.getHeight());
            itemPanel.setWidth(mostCurrent._activity.getWidth());
            itemPanel.setColor(closeColor);
            LabelWrapper iconLabel = new LabelWrapper();
            iconLabel.Initialize(mostCurrent.activityBA, "lblIcon_9999");
            iconLabel.setHeight(mostCurrent._btnfooter1.getHeight());
            iconLabel.setWidth((int) (mostCurrent._activity.getWidth() * 0.1));
            iconLabel.setTypeface(fontAwesome.getObject());
            iconLabel.setTextSize(24.0F);
            iconLabel.setTextColor((int) Double.parseDouble(textColor));
            iconLabel.setGravity(Gravity.RIGHT);
            iconLabel.setText(BA.ObjectToCharSequence(closeIcon));
            iconLabel.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(5)});
            iconLabel.setVisible(true);
            LabelWrapper textLabel = new LabelWrapper();
            textLabel.Initialize(mostCurrent.activityBA, "lblMenuText_9999");
            textLabel.setHeight(mostCurrent._btnfooter1.getHeight());
            textLabel.setWidth((int) (mostCurrent._activity.getWidth() * 0.9));
            textLabel.setTypeface(fontAwesome.getObject());
            textLabel.setTextSize(24.0F);
            textLabel.setTextColor((int) Double.parseDouble(textColor));
            textLabel.setGravity(Gravity.RIGHT);
            textLabel.setText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646 \u0645\u0646\u0648"));
            textLabel.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(5)});
            textLabel.setVisible(true);
            itemPanel.RemoveAllViews();
            itemPanel.AddView(textLabel.getObject(), 0, 0, textLabel.getWidth(), textLabel.getHeight());
            itemPanel.AddView(iconLabel.getObject(), textLabel.getWidth(), 0, iconLabel.getWidth(), iconLabel.getHeight());
            mostCurrent._lvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    itemPanel.getObject()), "\u0628\u0633\u062a\u0646 \u0645\u0646\u0648");
        }
        if (iconPosition.equals("Left")) {
            new CSBuilder().Initialize();
            PanelWrapper itemPanel = new PanelWrapper();
            itemPanel.Initialize(mostCurrent.activityBA, "pnlItem");
            itemPanel.setHeight(mostCurrent._btnfooter1.getHeight());
            itemPanel.setWidth(mostCurrent._activity.getWidth());
            itemPanel.setColor(closeColor);
            LabelWrapper menuLabel = new LabelWrapper();
            menuLabel.Initialize(mostCurrent.activityBA, "lblMenu_LTR_9999");
            menuLabel.setHeight(mostCurrent._btnfooter1.getHeight());
            menuLabel.setWidth(mostCurrent._activity.getWidth());
            menuLabel.setTypeface(fontAwesome.getObject());
            menuLabel.setTextSize(24.0F);
            menuLabel.setTextColor((int) Double.parseDouble(textColor));
            menuLabel.setGravity(Gravity.RIGHT);
            menuLabel.setText(BA.ObjectToCharSequence(closeIcon + "  \u0628\u0633\u062a\u0646 \u0645\u0646\u0648"));
            menuLabel.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(5)});
            menuLabel.setVisible(true);
            itemPanel.RemoveAllViews();
            itemPanel.AddView(menuLabel.getObject(), 0, 0, menuLabel.getWidth(), menuLabel.getHeight());
            mostCurrent._lvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    itemPanel.getObject()), "\u0628\u0633\u062a\u0646 \u0645\u0646\u0648");
        }
        // Set here and on the disabled path, so Load_Splash's polling loop ends once this method
        // returns normally.
        _load_menu_finished = true;
        return "";
    }

    public static void _load_splash() throws Exception {
        new ResumableSub_Load_Splash(null).resume(processBA, null);
    }

    public static String _vvvvvvvvv3() throws Exception {
        if (Common.IsPaused(processBA, getObject())) {
            return "";
        }
        mostCurrent._billing.IsInitialized();
        return "";
    }

    /** Reads config.dat from the assets; its first line is the config URL. */
    public static String _load_config_url() throws Exception {
        File.TextReaderWrapper reader = new File.TextReaderWrapper();
        reader.Initialize(File.OpenInput(File.getDirAssets(), "config.dat").getObject());
        int lineNumber = 0;
        // Reads to the end of the file but keeps only the first line. An empty file leaves
        // _config_url unchanged, and a missing file makes OpenInput throw.
        while (true) {
            String line = reader.ReadLine();
            if (line == null) {
                reader.Close();
                return "";
            }
            if (++lineNumber == 1) {
                _config_url = line;
            }
        }
    }

    /**
     * Handles a menu tap. The menu is hidden and the toggle flag cleared first, then the tapped
     * item's text finds its tblMenus row. The stored link is dispatched in this order:
     * BUY_PRODUCT_OF_CURRENT_URL and EXIT, compared case-insensitively; then any link without
     * http, taken as a product id; finally a normal page load.
     */
    public static String _lvmenu_itemclick(int position, Object value) throws Exception {
        // The closing item is recognised by the same fixed text that _load_menus gives it.
        boolean isCloseItem = value.equals("\u0628\u0633\u062a\u0646 \u0645\u0646\u0648");
        int row = 0;
        _is_menu_show = false;
        if (isCloseItem) {
            mostCurrent._lvmenu._asview().setVisible(false);
            return "";
        }
        mostCurrent._lvmenu._asview().setVisible(false);
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._database.ExecQuery2("Select * from tblMenus where Menu_Text = ?",
                        new String[]{BA.ObjectToString(value)}));
        cursor.setPosition(0);
        String menuLink = cursor.GetString("Menu_Link");
        cursor.Close();
        if (menuLink.toUpperCase().equals("BUY_PRODUCT_OF_CURRENT_URL")) {
            SQL.CursorWrapper products = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    mostCurrent._database.ExecQuery2("Select * from tblProducts where Buy_Activator_URL=?",
                            new String[]{mostCurrent._webview1.getUrl()}));
            int lastRow = products.getRowCount() - 1;
            // Issues one purchase command per product row registered for the current page URL;
            // with no matching row nothing happens.
            for (; row <= lastRow; row++) {
                products.setPosition(row);
                _fastroid_cafebazaar_purchase_command(products.GetString("CafeBazaar_ProductID"));
            }
            products.Close();
            return "";
        }
        if (menuLink.toUpperCase().equals("EXIT")) {
            Common.ExitApplication();
            return "";
        }
        // Links without "http" are treated as CafeBazaar product ids
        if (menuLink.toLowerCase().indexOf("http") == -1) {
            _fastroid_cafebazaar_purchase_command(menuLink);
            return "";
        }
        // Records the load start so WebView1_PageFinished can measure how long the loader has been
        // shown.
        _showloader_datetime1 = DateTime.getNow();
        mostCurrent._webviewextras.LoadUrl(menuLink);
        return "";
    }

    public static String _menu_hide() throws Exception {
        mostCurrent._lvmenu._asview().setVisible(false);
        return "";
    }

    /**
     * Shows the menu as a full-width block seven footer-button heights tall, sitting directly on
     * the footer. With 150-pixel buttons and a 2000-pixel activity, the menu is 1050 pixels high
     * and its top is 2000 - (1050 + 150) = 800.
     */
    public static String _menu_show() throws Exception {
        mostCurrent._lvmenu._asview().setVisible(true);
        mostCurrent._lvmenu._asview().setHeight(mostCurrent._btnfooter1.getHeight() * 7);
        mostCurrent._lvmenu._asview().setWidth(mostCurrent._activity.getWidth());
        // Place the menu just above the footer buttons
        mostCurrent._lvmenu._asview()
                .setTop(mostCurrent._activity.getHeight()
                - (mostCurrent._lvmenu._asview().getHeight() + mostCurrent._btnfooter1.getHeight()));
        mostCurrent._lvmenu._asview().BringToFront();
        return "";
    }

    /**
     * Starts a sleep of the given number of seconds and returns a wrapper the caller waits on for
     * complete.
     */
    public static Common.ResumableSubWrapper _mysleep(int sec) throws Exception {
        ResumableSub_MySleep sleep = new ResumableSub_MySleep(null, sec);
        sleep.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sleep);
    }

    public static Common.ResumableSubWrapper _mysleep_ms(long miliSecond) throws Exception {
        // Same pattern as _mysleep, but the delay is given in milliseconds.
        ResumableSub_MySleep_ms sleepMs = new ResumableSub_MySleep_ms(null, miliSecond);
        sleepMs.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sleepMs);
    }

    /**
     * Maps the server's placeholder for an empty field to "" and passes every other value through
     * unchanged. Every parsed server field goes through here.
     */
    public static String _normalize_api_result_string(String result) throws Exception {
        return result.equals("@FastRoid_ES_511014@") ? "" : result;
    }

    /**
     * The billing connection callbacks each show a toast only when _cafebazaar_showmessage is set,
     * and otherwise do nothing.
     */
    public static String _poolakey_connectionfailed(B4AException exception) throws Exception {
        if (_cafebazaar_showmessage) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631:\n"
                    + exception.getErrorMessage()), true);
        }
        return "";
    }

    public static String _poolakey_connectionsucceed() throws Exception {
        if (_cafebazaar_showmessage) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u0645\u0646 \u0628\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0634\u062f"),
                    false);
        }
        return "";
    }

    public static String _poolakey_disconnected() throws Exception {
        if (_cafebazaar_showmessage) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627\u0631\u06a9\u062a \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0642\u0637\u0639 \u0634\u062f."),
                    false);
        }
        return "";
    }

    /**
     * Runs the action configured for footer button 1 to 5. MENU toggles the pop-up menu using
     * _is_menu_show. Any other link clears the flag and is dispatched much like a menu link, with
     * SEARCH opening the find dialog. A number outside 1 to 5 gives an empty link; it contains no
     * http, so it goes to the purchase command as an empty product id, which matches no product
     * row.
     */
    public static String _process_button_click(int button) throws Exception {
        // The menu is hidden before anything else, so even the MENU toggle starts from a hidden
        // menu and relies on the flag to decide whether to show it again.
        _menu_hide();
        String link;
        if (button != 1) {
            if (button != 2) {
                if (button != 3) {
                    if (button != 4) {
                        if (button != 5) {
                            link = "";
                        } else {
                            link = _fastroid_getconfig("FastRoid_FooterBuilder_Button5_Link");
                        }
                    } else {
                        link = _fastroid_getconfig("FastRoid_FooterBuilder_Button4_Link");
                    }
                } else {
                    link = _fastroid_getconfig("FastRoid_FooterBuilder_Button3_Link");
                }
            } else {
                link = _fastroid_getconfig("FastRoid_FooterBuilder_Button2_Link");
            }
        } else {
            link = _fastroid_getconfig("FastRoid_FooterBuilder_Button1_Link");
        }
        // Link keywords are compared case-insensitively here.
        boolean isMenu = link.toUpperCase().equals("MENU");
        int row = 0;
        if (isMenu) {
            if (!_is_menu_show) {
                _menu_show();
                _is_menu_show = true;
            } else {
                _menu_hide();
                _is_menu_show = false;
            }
            return "";
        }
        _is_menu_show = false;
        if (link.toUpperCase().equals("BUY_PRODUCT_OF_CURRENT_URL")) {
            SQL.CursorWrapper products = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    mostCurrent._database.ExecQuery2("Select * from tblProducts where Buy_Activator_URL=?",
                            new String[]{mostCurrent._webview1.getUrl()}));
            int lastRow = products.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                products.setPosition(row);
                _fastroid_cafebazaar_purchase_command(products.GetString("CafeBazaar_ProductID"));
            }
            products.Close();
            return "";
        }
        if (link.toUpperCase().equals("SEARCH")) {
            try {
                // A failure of the find dialog is logged instead of ending the click with an
                // exception.
                mostCurrent._webviewextras.ShowFindDialog("\u062c\u0633\u062a\u062c\u0648", true);
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("74915247", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
            return "";
        }
        if (link.toUpperCase().equals("EXIT")) {
            Common.ExitApplication();
            return "";
        }
        // Links without "http" are treated as CafeBazaar product ids
        if (link.toLowerCase().indexOf("http") == -1) {
            _fastroid_cafebazaar_purchase_command(link);
            return "";
        }
        // Any link that contains http anywhere is loaded in the WebView.
        mostCurrent._webviewextras.LoadUrl(link);
        return "";
    }

    // Enables the first footer button linked to "BUY_Product_of_Current_URL" only when the current page has a product.
    public static String _process_buy_button_footer_enable_disable() throws Exception {
        String button1Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button1_Link");
        String button2Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button2_Link");
        String button3Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button3_Link");
        String button4Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button4_Link");
        String button5Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button5_Link");
        String query = "Select * from tblProducts where Buy_Activator_URL=?";
        // String.valueOf turns a null URL into the text "null", which matches no product row.
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._database.ExecQuery2(query,
                        new String[]{String.valueOf(mostCurrent._webview1.getUrl())}));
        boolean hasProduct = cursor.getRowCount() > 0;
        cursor.Close();
        // The comparison is case-sensitive here. Only the first button whose link matches is
        // updated, because the method returns right after it.
        if (button1Link.equals("BUY_Product_of_Current_URL")) {
            if (hasProduct) {
                mostCurrent._btnfooter1.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter1.setEnabled(false);
            return "";
        }
        if (button2Link.equals("BUY_Product_of_Current_URL")) {
            if (hasProduct) {
                mostCurrent._btnfooter2.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter2.setEnabled(false);
            return "";
        }
        if (button3Link.equals("BUY_Product_of_Current_URL")) {
            if (hasProduct) {
                mostCurrent._btnfooter3.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter3.setEnabled(false);
            return "";
        }
        if (button4Link.equals("BUY_Product_of_Current_URL")) {
            if (hasProduct) {
                mostCurrent._btnfooter4.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter4.setEnabled(false);
            return "";
        }
        if (button5Link.equals("BUY_Product_of_Current_URL")) {
            if (hasProduct) {
                mostCurrent._btnfooter5.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter5.setEnabled(false);
        }
        return "";
    }

    /**
     * Runs the process-global initialisers of this module and the other modules once per process.
     * A failure is rethrown unchecked because the callers cannot throw checked exceptions.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                starter._process_globals();
                actloaderanimations._process_globals();
                actsplash._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Decodes an obfuscated string in place by XOR-ing it with the package name, the version name,
    // the version code and a key derived from the second argument.
    public static String vvv13(byte[] data, int key) throws Exception {
        // The work happens in the instance initialiser of an anonymous Runnable, so it runs while
        // the object is being constructed. run() is empty and the object is discarded.
        new Runnable() {
            {
                int derivedKey = key / 3 + 333770;
                if (main.bb == null) {
                    main.bb = new byte[4][];
                    main.bb[0] = BA.packageName.getBytes("UTF8");
                    main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.bb[1].length == 0) {
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    // Only the low eight bits of the version code are kept.
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.bb[3] = new byte[]{(byte) (derivedKey >>> 24), (byte) (derivedKey >>> 16),
                        (byte) (derivedKey >>> 8), (byte) derivedKey};
                // Each of the four keys is XOR-ed over the whole array in turn, repeating the key
                // cyclically. The caller's array is changed in place before it is read as UTF-8.
                for (int round = 0; round < 4; round++) {
                    int index = 0;
                    try {
                        while (index < data.length) {
                            data[index] ^= main.bb[round][index % main.bb[round].length];
                            index++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(data, "UTF8");
    }

    /**
     * Resets every process-wide field to its start value and creates the timer and cookie objects.
     * The timers are only created here; they get their intervals and event names later.
     */
    public static String _process_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _config_url = "";
        _config_url = vvv13(new byte[]{}, 762231);
        _hide_loader = false;
        _load_menu_finished = false;
        _menu_need_to_update = false;
        _is_menu_show = false;
        _showloader_datetime1 = 0L;
        _showloader_datetime2 = 0L;
        _showloader_datetime_diff = 0L;
        _last_swipe_refresh_time = 0L;
        _first_load_finished = false;
        _timer_visitdaily = new Timer();
        _timer_page_loading_animation = new Timer();
        _timer_autohide_page_loading_animation = new Timer();
        _last_url_override = "";
        _hardwatermark_timerobj = new Timer();
        _visitdaily_sec_count = 0;
        _cookiemanager = new B4ACookieManager();
        _cookiesyncmanager = new B4ACookieSyncManager();
        _cookiemanager2 = new B4ACookieManager();
        _webview_lasturl = "";
        _cafebazaar_showmessage = false;
        _cafebazaar_orderid = "";
        _cafebazaar_producctid = "";
        _woocommerce_productid = "";
        _woocommerce_orderid = "";
        return "";
    }

    /**
     * Passes the HTML to the activity-level Process_HTML_Result_from_URL_Interface sub through
     * CallSubNew2.
     */
    public static String _process_html_result_from_url(String html) throws Exception {
        Common.CallSubNew2(processBA, mostCurrent._activity.getObject(), "Process_HTML_Result_from_URL_Interface", html);
        return "";
    }

    public static String _process_html_result_from_url_interface(String html) throws Exception {
        return _extract_fastroid_content("");
    }

    // Starts a Cafe Bazaar purchase; WooCommerce orders first require a logged-in site user.
    public static String _vvvvvvvvv7(String productId) throws Exception {
        if (_is_make_woocommerce_order(productId) == 1) {
            String pageTitle = mostCurrent._webviewextras.GetTitle();
            // The site reports the logged-in user through the page title: "FastRoid_UID:42" is
            // stored as user id 42. A title without that marker, or a stored id of "" or "0",
            // stops the purchase with a login prompt.
            if (pageTitle.indexOf("FastRoid_UID") < 0) {
                Common.MsgboxAsync(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u0628\u0647 \u0633\u0627\u06cc\u062a \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f"),
                        BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0645\u06cc\u0647\u0645\u0627\u0646"),
                        processBA);
                return "";
            }
            _fastroid_setconfig("UserID", pageTitle.replace("FastRoid_UID:", ""));
            String userId = _fastroid_getconfig("UserID");
            if (userId.equals("") || userId.equals("0")) {
                Common.MsgboxAsync(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u0628\u0647 \u0633\u0627\u06cc\u062a \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f"),
                        BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0645\u06cc\u0647\u0645\u0627\u0646"),
                        processBA);
                return "";
            }
        }
        B4APurchaseRequest request = new B4APurchaseRequest();
        request.setProductId(productId);
        request.setPayload("purchasePayload");
        // The results arrive in the _purchase_* subs because of the Purchase event prefix.
        mostCurrent._billing.PurchaseProduct(mostCurrent.activityBA, "Purchase", request);
        return "";
    }

    /**
     * Purchase callbacks reached through the Purchase prefix; like the connection callbacks, they
     * only show toasts when _cafebazaar_showmessage is set.
     */
    public static String _purchase_purchasecanceled() throws Exception {
        if (_cafebazaar_showmessage) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0632 \u062e\u0631\u06cc\u062f \u0628\u062f\u0648\u0646 \u067e\u0631\u062f\u0627\u062e\u062a"),
                    false);
        }
        return "";
    }

    public static String _purchase_purchasefailed(B4AException error) throws Exception {
        if (_cafebazaar_showmessage) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u062e\u062a: "
                    + BA.ObjectToString(error)), false);
        }
        return "";
    }

    /**
     * Reports why the purchase flow could not start, with a separate message for the dynamic-price
     * exception.
     */
    public static String _purchase_purchasefailedtobeginflow(B4AException error) throws Exception {
        if (_cafebazaar_showmessage) {
            if (error.getIsDynamicPriceNotSupportedException()) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0634\u0645\u0627 \u0642\u062f\u06cc\u0645\u06cc \u0627\u0633\u062a \u0648 \u0627\u0632 \u0642\u06cc\u0645\u062a \u067e\u0648\u06cc\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f"),
                        false);
                _vvvvvvvvv7(BA.ObjectToString(false));
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0646\u0628\u0648\u062f: "
                        + BA.ObjectToString(error)), false);
            }
        }
        return "";
    }

    public static String _purchase_purchaseflowbegan() throws Exception {
        if (_cafebazaar_showmessage) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0631\u0622\u06cc\u0646\u062f \u062e\u0631\u06cc\u062f \u0622\u063a\u0627\u0632 \u0634\u062f"),
                    false);
        }
        return "";
    }

    /**
     * Hands the purchase info to Purchase_PurchaseSucceed, which records, consumes or reports the
     * order.
     */
    public static void _purchase_purchasesucceed(B4APurchaseInfo info) throws Exception {
        new ResumableSub_Purchase_PurchaseSucceed(null, info).resume(processBA, null);
    }

    // Shows an asset image; with keepRatio the view height follows the bitmap's aspect ratio.
    public static String _set_image_view_from_assets(ImageViewWrapper imageView, String fileName, boolean keepRatio)
            throws Exception {
        if (!File.Exists(File.getDirAssets(), fileName)) {
            return "";
        }
        CanvasWrapper.BitmapWrapper bitmap = Common.LoadBitmap(File.getDirAssets(), fileName);
        if (keepRatio) {
            double bitmapWidth = bitmap.getWidth();
            double bitmapHeight = bitmap.getHeight();
            // Height = width × bitmap height / bitmap width, so a 200×100 bitmap in a
            // 600-pixel-wide view sets the height to 300. A missing file leaves the view
            // unchanged.
            imageView.setHeight((int) ((float) imageView.getWidth() * (float) (bitmapHeight / bitmapWidth)));
        }
        imageView.SetBackgroundImageNew(bitmap.getObject());
        return "";
    }

    // Shows a downloaded image from internal storage; with keepRatio the view height follows the bitmap's aspect ratio.
    public static String _set_image_view_from_downloaded_file(ImageViewWrapper imageView, String fileName,
            boolean keepRatio) throws Exception {
        if (!File.Exists(File.getDirInternal(), fileName)) {
            return "";
        }
        CanvasWrapper.BitmapWrapper bitmap = Common.LoadBitmap(File.getDirInternal(), fileName);
        if (keepRatio) {
            double bitmapWidth = bitmap.getWidth();
            double bitmapHeight = bitmap.getHeight();
            // Same ratio rule as the asset version, but the file is read from internal storage,
            // where the downloads save it.
            imageView.setHeight((int) ((float) imageView.getWidth() * (float) (bitmapHeight / bitmapWidth)));
        }
        imageView.SetBackgroundImageNew(bitmap.getObject());
        return "";
    }

    /**
     * Shows the icon and loading indicator over a hidden WebView while a page loads, and does
     * nothing until Load_Splash has finished. The image is 372 dp square, centred horizontally and
     * placed 92 pixels above the vertical centre. On a 1440-pixel-wide screen the 140-pixel
     * indicator's left edge is (1440 - 140) / 2 = 650. The autohide timer is enabled as a
     * fallback.
     */
    public static String _show_animation_loader() throws Exception {
        if (!_first_load_finished) {
            return "";
        }
        _fastroid_getconfig("Splash_BackColor1");
        _fastroid_getconfig("Splash_BackColor2");
        _fastroid_getconfig("Splash_BackColor_Gradient_Direction");
        _fastroid_getconfig("Splash_Time_To_Show_Seconds");
        String loaderNumber = _fastroid_getconfig("Splash_Loader_Number");
        String loaderColor = _fastroid_getconfig("Splash_Loader_Color");
        _fastroid_getconfig("Splash_Icon_URL");
        _fastroid_getconfig("Welcome_Message");
        mostCurrent._imageview1.setVisible(true);
        mostCurrent._imageview1.setWidth(Common.DipToCurrent(372));
        mostCurrent._imageview1.setHeight(Common.DipToCurrent(372));
        int activityWidth = mostCurrent._activity.getWidth();
        int activityHeight = mostCurrent._activity.getHeight();
        int imageWidth = mostCurrent._imageview1.getWidth();
        double freeHeight = activityHeight - mostCurrent._imageview1.getHeight();
        double freeWidth = activityWidth - imageWidth;
        mostCurrent._imageview1.setTop((int) (freeHeight / 2.0 - 92.0));
        mostCurrent._imageview1.setLeft((int) (freeWidth / 2.0));
        // The loading indicator sits 20px below the image, horizontally centered.
        int loaderTop = mostCurrent._imageview1.getTop() + mostCurrent._imageview1.getHeight() + 20;
        double loaderFreeWidth = activityWidth - 140;
        mostCurrent._b4xloadingindicator1.IsInitialized();
        // Tells WebView1_PageFinished that this loader is showing and must be hidden when the page
        // finishes.
        _hide_loader = true;
        mostCurrent._webview1.setVisible(false);
        mostCurrent._b4xloadingindicator1._base_resize(140.0, 140.0);
        mostCurrent._b4xloadingindicator1._base_change_position(loaderTop, (int) (loaderFreeWidth / 2.0));
        mostCurrent._b4xloadingindicator1._base_color(_convert_hex_color_to_int(loaderColor));
        // The loader number comes from the Splash_Loader_Number config and must be numeric.
        mostCurrent._b4xloadingindicator1._base_set_animation_bynumber((int) Double.parseDouble(loaderNumber));
        mostCurrent._b4xloadingindicator1._show();
        _timer_autohide_page_loading_animation.setEnabled(true);
        return "";
    }

    /**
     * One-shot fallback: hides the loader, shows the WebView, stops the refresh spinner and syncs
     * cookies, then disables itself.
     */
    public static String _timer_autohide_page_loading_animation_tick() throws Exception {
        mostCurrent._b4xloadingindicator1._hide();
        mostCurrent._webview1.setVisible(true);
        mostCurrent._webview1.BringToFront();
        mostCurrent._ahswipetorefresh1.setRefreshing(false);
        B4ACookieSyncManager.Sync();
        B4ACookieSyncManager.ResetSync();
        _timer_autohide_page_loading_animation.setEnabled(false);
        return "";
    }

    /**
     * Every 300 ms, if the WebView's URL differs from the one seen last time, records the start
     * time and shows the loader.
     */
    public static String _timer_page_loading_animation_tick() throws Exception {
        if (!_last_url_override.equals(mostCurrent._webview1.getUrl())) {
            _last_url_override = mostCurrent._webview1.getUrl();
            _showloader_datetime1 = DateTime.getNow();
            _show_animation_loader();
        }
        _last_url_override = mostCurrent._webview1.getUrl();
        return "";
    }

    public static void _timervisitdaily_tick() throws Exception {
        new ResumableSub_TimerVisitDaily_Tick(null).resume(processBA, null);
    }

    /**
     * Starts the full configuration update and returns a wrapper that raises complete when it
     * ends. Load_Splash waits on it before building the menus.
     */
    public static Common.ResumableSubWrapper _update_config_from_server() throws Exception {
        ResumableSub_Update_Config_from_Server resumable = new ResumableSub_Update_Config_from_Server(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Starts the standalone menu-config update; callers wait on the wrapper for complete.
     */
    public static Common.ResumableSubWrapper _update_menu_config_from_server() throws Exception {
        ResumableSub_Update_Menu_Config_from_Server resumable = new ResumableSub_Update_Menu_Config_from_Server(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Starts the menu-items update, which replaces tblMenus only when the server's menu version
     * differs from the stored one.
     */
    public static Common.ResumableSubWrapper _update_menu_items_from_server() throws Exception {
        ResumableSub_Update_Menu_Items_from_Server resumable = new ResumableSub_Update_Menu_Items_from_Server(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Starts the check for a new server notification.
     */
    public static Common.ResumableSubWrapper _update_notification_wordpress() throws Exception {
        ResumableSub_Update_Notification_WordPress resumable = new ResumableSub_Update_Notification_WordPress(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Configures the WebView for the site: JavaScript and DOM storage on, no cache, wide viewport,
     * zoom off, full-screen layout. The extras and client objects are initialised only once per
     * instance, so later calls, such as the one from swipe refresh, reuse them. The client's
     * WebViewClient1 prefix routes its events to the _webviewclient1_* subs.
     */
    public static String _webview1_initialize() throws Exception {
        // The user agent is read and written back unchanged.
        String userAgent = WebViewSettings.getUserAgentString(mostCurrent._webview1.getObject());
        WebViewSettings.setUserAgentString(mostCurrent._webview1.getObject(), userAgent);
        mostCurrent._webview1.setJavaScriptEnabled(true);
        WebViewSettings.setDOMStorageEnabled(mostCurrent._webview1.getObject(), true);
        WebViewSettings.setCacheMode(mostCurrent._webview1.getObject(), "LOAD_NO_CACHE");
        WebViewSettings.setUseWideViewPort(mostCurrent._webview1.getObject(), true);
        WebViewSettings.setLoadWithOverviewMode(mostCurrent._webview1.getObject(), true);
        if (!mostCurrent._webviewextras.IsInitialized()) {
            mostCurrent._webviewextras.Initialize(mostCurrent._webview1.getObject());
        }
        if (!mostCurrent._webviewclient.IsInitialized()) {
            mostCurrent._webviewclient.Initialize(mostCurrent.activityBA, "WebViewClient1");
            mostCurrent._webviewextras.SetWebViewClient(mostCurrent._webviewclient.getObject());
        }
        xtender.setPluginState(mostCurrent._webview1.getObject(), "OFF");
        mostCurrent._webview1.setZoomEnabled(false);
        mostCurrent._webview1.SetLayout(0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._webview1.setJavaScriptEnabled(true);
        return "";
    }

    public static boolean _webview1_overrideurlloading(String url) throws Exception {
        _showloader_datetime1 = DateTime.getNow();
        _show_animation_loader();
        if (!url.contains("") && !_fastroid_is_url_downloadabale(url)) {
            if (url.startsWith("http")) {
                mostCurrent._webviewextras.LoadUrl(url);
                return true;
            }
            return false;
        }
        _fastroid_open_url_in_browser(url);
        if (mostCurrent._webviewextras.CanGoback()) {
            mostCurrent._webviewextras.GoBackOrForward(-2);
        }
        return true;
    }

    public static void _webview1_pagefinished(String url) throws Exception {
        new ResumableSub_WebView1_PageFinished(null, url).resume(processBA, null);
    }

/**
 * Shows the stored server notification once. It needs the notification option set to "1" and a
 * Send flag of "FALSE", and sets the flag to "TRUE" after notifying. The update subs set the flag
 * back to "FALSE" when they store a new notification id.
 */
public static String _wordpress_notification_fire() throws Exception{
String _wordpress_notification_original_id = "";
String _wordpress_notification_title = "";
String _wordpress_notification_text = "";
if ((_fastroid_getconfig("FastRoid_Enabled_AndroidNotification_from_WordPress")).equals("1")) { 
 }else {
if (true) return "";
 };
_wordpress_notification_original_id = _fastroid_getconfig("WordPress_Notification_ID");
// The notification is shown only once per server notification id
if ((_fastroid_getconfig("WordPress_Notification_Send")).equals("FALSE")) { 
_wordpress_notification_title = _fastroid_getconfig("WordPress_Notification_Title");
_wordpress_notification_text = _fastroid_getconfig("WordPress_Notification_Text");
NotificationBuilder _nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_nb.Initialize(processBA);
_nb.setSmallIcon("icon");
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nb.setTicker("New Demo");
_nb.setTag("FastRoid-"+_wordpress_notification_original_id);
// Tapping the notification opens this activity.
_nb.setActivity(processBA,getObject());
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
_nb.setContentTitle(_wordpress_notification_title);
_nb.setContentText(_wordpress_notification_text);
_nb.Notify(processBA,(int)(1));
_fastroid_setconfig("WordPress_Notification_Send","TRUE");
 };
return "";
}

/**
 * Client-side URL override. URLs containing ?md5 or a listed extension open in the external
 * browser, and the WebView steps two entries back. The loader just shown is hidden again, because
 * no page will finish for it. Returning true marks the URL as handled; every other URL returns
 * false, leaving the load to the WebView.
 */
public static boolean _webviewclient1_overrideurl(String _url) throws Exception{
_showloader_datetime1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_show_animation_loader();
// Downloadable links are handed to the external browser instead of the WebView
if (_url.contains("?md5") || _fastroid_is_url_downloadabale(_url)) { 
_fastroid_open_url_in_browser(_url);
mostCurrent._webviewextras.GoBackOrForward((int) (-2));
mostCurrent._b4xloadingindicator1._hide();
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.BringToFront();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}

/**
 * Client-side page-finished handler. It stops the refresh spinner and turns off the autohide
 * fallback, because the loader is hidden here. It syncs cookies, stores the user id the site puts
 * in the page title, and updates the buy button's enabled state for the new URL.
 */
public static String  _webviewclient1_pagefinished(String _url) throws Exception{
mostCurrent._ahswipetorefresh1.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
_timer_autohide_page_loading_animation.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xloadingindicator1._hide();
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.BringToFront();
B4ACookieSyncManager.Sync();
B4ACookieSyncManager.ResetSync();
B4ACookieManager.GetCookie(_url);
final String _title = mostCurrent._webviewextras.GetTitle();
// The site reports the logged in user id through the page title
if (_title.indexOf("FastRoid_UID")>=0) { 
_fastroid_setconfig("UserID",_title.replace("FastRoid_UID:",""));
 };
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_process_buy_button_footer_enable_disable();
return "";
}

	public void _onCreate() {
		// FLAG_SECURE: keeps the window out of screenshots and screen recordings
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
	}

public static void _complete(String _result) throws Exception{
}

public static String _jobdone(httpjob _job) throws Exception{
return "";
}

public static String _listview1_itemclick(int _position,Object _value) throws Exception{
return "";
}

public static String _nokat_compile() throws Exception{
return "";
}

	/**
	 * Handles the WebView's page-finished event. It stops the refresh spinner and syncs cookies,
	 * and hides the loader only when _show_animation_loader has set _hide_loader. A load that
	 * finished within a second keeps the loader up one more second: started at 0 and finished at
	 * 400 ms, the difference 400 is under 1000, so the sub sleeps 1000 ms before hiding it. The
	 * swipe-refresh sub also waits on this event.
	 */
	public static class ResumableSub_WebView1_PageFinished extends BA.ResumableSub {
		/**
		 * The sub's local values are fields so that they survive the returns between resume()
		 * calls.
		 */
		String _title = "";
		int _splash_time_to_show_seconds = 0;
		String _completed = "";
		main parent;
		String _url;

		public ResumableSub_WebView1_PageFinished(main parent, String _url) {
			this.parent = parent;
			this._url = _url;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0: {
						state = 1;
						main.mostCurrent._ahswipetorefresh1.setRefreshing(false);
						B4ACookieSyncManager.Sync();
						B4ACookieSyncManager.ResetSync();
						_title = "";
						_title = main.mostCurrent._webviewextras.GetTitle();
						continue;
					}
					case 1:
						state = 11;
						if (main._hide_loader) {
							state = 3;
						}
						continue;
					case 3: {
						state = 4;
						main._showloader_datetime2 = DateTime.getNow();
						_splash_time_to_show_seconds = 0;
						main._showloader_datetime_diff = main._showloader_datetime2 - main._showloader_datetime1;
						continue;
					}
					case 4:
						state = 7;
						// Keep the loader visible a little longer when the page loaded very fast
						if (main._showloader_datetime_diff < 1000L) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						_splash_time_to_show_seconds = 1;
						continue;
					case 7:
						state = 10;
						if (_splash_time_to_show_seconds > 0) {
							state = 9;
						}
						continue;
					case 9:
						state = 10;
						// The wait is a full second, not just the rest of that second.
						Common.WaitFor("complete", main.processBA, this, main._mysleep_ms(_splash_time_to_show_seconds * 1000L));
						state = 12;
						return;
					case 10: {
						state = 11;
						main.mostCurrent._b4xloadingindicator1._hide();
						main.mostCurrent._webview1.setVisible(true);
						main.mostCurrent._webview1.BringToFront();
						main._hide_loader = false;
						continue;
					}
					case 11:
						state = -1;
						continue;
					case 12:
						state = 10;
						_completed = (String) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the current notification from the server with the GANM action and stores it when its
	 * id is new. The reply holds id, text and title, in that order, separated by the field
	 * delimiter. An empty reply, or a server id equal to the stored one, ends the sub with nothing
	 * saved. Otherwise title, text and id are saved and Send is set to "FALSE", so
	 * _wordpress_notification_fire shows the notification.
	 */
	public static class ResumableSub_Update_Notification_WordPress extends BA.ResumableSub {
		String _local_wordpress_notification_id = "";
		String _wordpress_notification = "";
		String _server_wordpress_notification_id = "";
		String _delimiter_fields = "";
		String[] _items = null;
		String _wordpress_notification_title = "";
		String _wordpress_notification_text = "";
		main parent;

		public ResumableSub_Update_Notification_WordPress(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_local_wordpress_notification_id = "";
						// The stored id is read before the request, so it can be compared with the
						// server's.
						_local_wordpress_notification_id = main._fastroid_getconfig("WordPress_Notification_ID");
						Common.WaitFor("complete", main.processBA, this,
								main._get_html_from_url(main._generate_fastroid_api_url("GANM")));
						state = 13;
						return;
					case 1:
						state = 4;
						if (_wordpress_notification.equals("")) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.ReturnFromResumableSub(this, null);
						return;
					case 4: {
						state = 5;
						_server_wordpress_notification_id = "";
						_delimiter_fields = "\u25cb";
						Arrays.fill(_items = new String[0], "");
						_items = Regex.Split(_delimiter_fields, _wordpress_notification);
						continue;
					}
					case 5:
						state = 8;
						if (_items.length == 0) {
							state = 7;
						}
						continue;
					case 7:
						state = 8;
						Common.ReturnFromResumableSub(this, null);
						return;
					case 8:
						state = 9;
						_server_wordpress_notification_id = main._normalize_api_result_string(_items[0]);
						continue;
					case 9:
						state = 12;
						// Nothing to do when the server still has the stored notification
						if (!_local_wordpress_notification_id.equals("")
								&& _local_wordpress_notification_id.equals(_server_wordpress_notification_id)) {
							state = 11;
						}
						continue;
					case 11:
						state = 12;
						Common.ReturnFromResumableSub(this, null);
						return;
					case 12: {
						state = -1;
						_wordpress_notification_title = "";
						_wordpress_notification_text = "";
						_wordpress_notification_text = main._normalize_api_result_string(_items[1]);
						main._fastroid_setconfig("WordPress_Notification_Title",
								_wordpress_notification_title = main._normalize_api_result_string(_items[2]));
						main._fastroid_setconfig("WordPress_Notification_Text", _wordpress_notification_text);
						main._fastroid_setconfig("WordPress_Notification_ID", _server_wordpress_notification_id);
						main._fastroid_setconfig("WordPress_Notification_Send", "FALSE");
						continue;
					}
					case 13:
						state = 1;
						_wordpress_notification = (String) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Replaces the menu items when the server's menu version (GMV) differs from the stored one. It
	 * then fetches the item list (GML), empties tblMenus and inserts one row per non-empty record,
	 * with icon, text and link. The new version is stored last, so a run cut short leaves the old
	 * version in place and the next call fetches the list again.
	 */
	public static class ResumableSub_Update_Menu_Items_from_Server extends BA.ResumableSub {
		/**
		 * The record loop's state lives in fields, because locals of resume() would not survive a
		 * return.
		 */
		String[] group17;
		int groupLen17;
		int index17;
		String _local_menu_version = "";
		String _server_menu_version = "";
		String _menu = "";
		String _delimiter_records = "";
		String _delimiter_fields = "";
		String _vsql = "";
		String[] _lines = null;
		String _line = "";
		String[] _fields = null;
		String _menu_icon = "";
		String _menu_text = "";
		String _menu_link = "";
		main parent;

		public ResumableSub_Update_Menu_Items_from_Server(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_local_menu_version = "";
						_local_menu_version = main._fastroid_getconfig("Server_Menu_Version");
						Common.WaitFor("complete", main.processBA, this,
								main._get_html_from_url(main._generate_fastroid_api_url("GMV")));
						state = 13;
						return;
					case 1:
						state = 4;
						if (_local_menu_version.equals(_server_menu_version)) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.ReturnFromResumableSub(this, null);
						return;
					case 4:
						state = 5;
						Common.WaitFor("complete", main.processBA, this,
								main._get_html_from_url(main._generate_fastroid_api_url("GML")));
						state = 14;
						return;
					case 5: {
						state = 12;
						group17 = _lines;
						index17 = 0;
						groupLen17 = group17.length;
						state = 15;
						continue;
					}
					case 7:
						state = 8;
						continue;
					case 8:
						state = 11;
						if (_line.length() > 0) {
							state = 10;
						}
						continue;
					case 10: {
						state = 11;
						_fields = Regex.Split(_delimiter_fields, _line);
						_menu_icon = "";
						_menu_text = "";
						_menu_link = "";
						_menu_icon = main._normalize_api_result_string(_fields[0]);
						_menu_text = main._normalize_api_result_string(_fields[1]);
						_menu_link = main._normalize_api_result_string(_fields[2]);
						_vsql = "Insert Into tblMenus (Menu_Icon , Menu_Text , Menu_Link) VALUES (? , ? , ?)";
						main.mostCurrent._database.ExecNonQuery2(_vsql,
								Common.ArrayToList(new Object[] {_menu_icon, _menu_text, _menu_link}));
						continue;
					}
					case 11:
						state = 16;
						continue;
					case 12: {
						state = -1;
						main._fastroid_setconfig("Server_Menu_Version", _server_menu_version);
						continue;
					}
					case 13:
						state = 1;
						_server_menu_version = (String) result[0];
						continue;
					case 14: {
						state = 5;
						_menu = (String) result[0];
						_delimiter_records = "\u25d9";
						_delimiter_fields = "\u25cb";
						_vsql = "Delete from tblMenus";
						main.mostCurrent._database.ExecNonQuery(_vsql);
						Arrays.fill(_lines = new String[0], "");
						_lines = Regex.Split(_delimiter_records, _menu);
						continue;
					}
					case 15:
						state = 12;
						if (index17 < groupLen17) {
							state = 7;
							_line = group17[index17];
						}
						continue;
					case 16:
						state = 15;
						index17++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Fetches the menu settings with the GMC action and stores them. The reply must have at least
	 * six fields: version, enable flag, menu colour, even and odd background colours, and icon
	 * position. With fewer, nothing is saved. The version is stored after the five settings.
	 */
	public static class ResumableSub_Update_Menu_Config_from_Server extends BA.ResumableSub {
		String _local_menu_config_version = "";
		String _server_menu_config_version = "";
		String _fastroid_chk_enable_menu_for_androidapp = "";
		String _fastroid_sidebarmenu_menucolor = "";
		String _sidebarmenu_menu_color_background_even = "";
		String _sidebarmenu_menu_color_background_odd = "";
		String _fastroid_sidebar_icon_position = "";
		String _menu_configs = "";
		String _delimiter_fields = "";
		String[] _items = null;
		main parent;

		public ResumableSub_Update_Menu_Config_from_Server(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = -1;
						_local_menu_config_version = "";
						_server_menu_config_version = "";
						_fastroid_chk_enable_menu_for_androidapp = "";
						_fastroid_sidebarmenu_menucolor = "";
						_sidebarmenu_menu_color_background_even = "";
						_sidebarmenu_menu_color_background_odd = "";
						_fastroid_sidebar_icon_position = "";
						_local_menu_config_version = main._fastroid_getconfig("Server_Menu_Config_Version");
						Common.WaitFor("complete", main.processBA, this,
								main._get_html_from_url(main._generate_fastroid_api_url("GMC")));
						state = 1;
						return;
					case 1: {
						state = -1;
						_menu_configs = (String) result[0];
						_delimiter_fields = "\u25cb";
						Arrays.fill(_items = new String[0], "");
						_items = Regex.Split(_delimiter_fields, _menu_configs);
						if (_items.length < 6) {
							continue;
						}
						_server_menu_config_version = main._normalize_api_result_string(_items[0]);
						_fastroid_chk_enable_menu_for_androidapp = main._normalize_api_result_string(_items[1]);
						_fastroid_sidebarmenu_menucolor = main._normalize_api_result_string(_items[2]);
						_sidebarmenu_menu_color_background_even = main._normalize_api_result_string(_items[3]);
						_sidebarmenu_menu_color_background_odd = main._normalize_api_result_string(_items[4]);
						_fastroid_sidebar_icon_position = main._normalize_api_result_string(_items[5]);
						main._fastroid_setconfig("FastRoid_chk_Enable_Menu_for_AndroidApp",
								_fastroid_chk_enable_menu_for_androidapp);
						main._fastroid_setconfig("FastRoid_SidebarMenu_MenuColor", _fastroid_sidebarmenu_menucolor);
						main._fastroid_setconfig("FastRoid_Menu_Color_Background_EVEN",
								_sidebarmenu_menu_color_background_even);
						main._fastroid_setconfig("FastRoid_Menu_Color_Background_ODD",
								_sidebarmenu_menu_color_background_odd);
						main._fastroid_setconfig("FastRoid_Sidebar_Icon_Position", _fastroid_sidebar_icon_position);
						main._fastroid_setconfig("Server_Menu_Config_Version", _server_menu_config_version);
						continue;
					}
					default:
						continue;
				}
			}
		}
	}

    /**
     * Downloads the first config from the server, stores every value in the local config
     * and rebuilds the menu and product tables.
     */
    public static class ResumableSub_Update_Config_from_Server extends BA.ResumableSub {
        /**
         * Loop state for the menu and product record loops, kept in fields so it survives between
         * resume() calls.
         */
        String[] group196;
        String[] group230;
        int groupLen196;
        int groupLen230;
        int index196;
        int index230;
        String _local_config_version = "";
        String _all_first_config_values = "";
        String _server_config_version = "";
        String _site_url = "";
        String _splash_time_to_show_seconds = "";
        String _splash_loader_number = "";
        String _splash_loader_color = "";
        String _splash_icon_url = "";
        String _splash_backcolor1 = "";
        String _splash_backcolor2 = "";
        String _splash_backcolor_gradient_direction = "";
        String _forcelogin_enabled = "";
        String _forcelogin_method = "";
        String _forcelogin_shortcode_or_login_url = "";
        String _splash_icon_sha1 = "";
        String _username = "";
        String _userid = "";
        String _watermark_value_mobileno = "";
        String _watermak_value_namefamily = "";
        String _watermak_value_email = "";
        String _welcome_message = "";
        String _fastroid_footerbuilder_enabled = "";
        String _fastroid_footerbuilder_backgroundcolor = "";
        String _fastroid_footerbuilder_iconcolor = "";
        String _fastroid_footerbuilder_buttoncount = "";
        String _fastroid_footerbuilder_button1_iconcode = "";
        String _fastroid_footerbuilder_button1_link = "";
        String _fastroid_footerbuilder_button2_iconcode = "";
        String _fastroid_footerbuilder_button2_link = "";
        String _fastroid_footerbuilder_button3_iconcode = "";
        String _fastroid_footerbuilder_button3_link = "";
        String _fastroid_footerbuilder_button4_iconcode = "";
        String _fastroid_footerbuilder_button4_link = "";
        String _fastroid_footerbuilder_button5_iconcode = "";
        String _fastroid_footerbuilder_button5_link = "";
        String _fastroid_enabled_androidnotification_from_wordpress = "";
        String _fastroid_app_gamification_enable_gamification_score_for_install_app = "";
        String _fastroid_app_gamification_score_for_install_app = "";
        String _fastroid_app_gamification_score_for_visit_daily_app_enabled = "";
        String _fastroid_app_gamification_min_time_second_for_get_visit_daily_score = "";
        String _fastroid_app_gamification_score_for_visit_daily = "";
        String _fastroid_onlineappconfig_startup_url = "";
        String _fastroid_apk_onlineapp_menu_config_version = "";
        String _delimiter_records = "";
        String _delimiter_fields = "";
        String _delimiter_parts = "";
        String[] _config_parts_arr = null;
        String _app_configs = "";
        String _menu_config = "";
        String _cafebazaar_bill_in_app_config = "";
        String _cafebazaar_bill_in_app_products = "";
        String[] _fields = null;
        int _l = 0;
        /**
         * Number of extra fetches made because the reply had fewer than 50 fields; capped at 3.
         */
        int _retrycount = 0;
        String[] _fields2 = null;
        String _fastroid_apk_onlineapp_menu_config_version_old = "";
        String _server_menu_config_version = "";
        String _fastroid_chk_enable_menu_for_androidapp = "";
        String _fastroid_sidebarmenu_menucolor = "";
        String _sidebarmenu_menu_color_background_even = "";
        String _sidebarmenu_menu_color_background_odd = "";
        String _fastroid_sidebar_icon_position = "";
        String _server_wordpress_notification_id = "";
        String _wordpress_notification_title = "";
        String _wordpress_notification_text = "";
        String _local_wordpress_notification_id = "";
        String _vsql = "";
        String[] _lines = null;
        String _line = "";
        String _menu_icon = "";
        String _menu_text = "";
        String _menu_link = "";
        String[] _cafebazaar_configs_arr = null;
        String _cafebazaar_enable_bill_in_app = "";
        String _cafebazzar_bill_in_app_rsa_key = "";
        String _enable_sell_this_product = "";
        String _is_consumable_product = "";
        String _make_woocommerce_order = "";
        String _cafebazaar_productid = "";
        String _buy_activator_url = "";
        String _splash_icon_sha1_old = "";
        httpjob _j = null;
        String _link = "";
        String _filename = "";
        File.OutputStreamWrapper _out = null;

		main parent;

		public ResumableSub_Update_Config_from_Server(main parent) {
			this.parent = parent;
		}

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _local_config_version = "";
                        // The stored config version is read before the request, so it can be
                        // compared with the server's.
                        _local_config_version = main._fastroid_getconfig("Server_Config_Version");
                        Common.WaitFor("complete", main.processBA, this,
                                main._get_html_from_url(main._generate_fastroid_api_url("GAFC")));
                        state = 94;
                        return;
                    case 1:
                        // first retry when the server returned nothing
                        state = 12;
                        if (_all_first_config_values.equals("")) {
                            state = 3;
                        }
                        continue;
                    // Second attempt after an empty reply; case 6 makes a third. Each reply is
                    // stored by the matching state 94, 95 or 96 before the next check.
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", main.processBA, this,
                                main._get_html_from_url(main._generate_fastroid_api_url("GAFC")));
                        state = 95;
                        return;
                    case 4:
                        state = 11;
                        if (_all_first_config_values.equals("")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("complete", main.processBA, this,
                                main._get_html_from_url(main._generate_fastroid_api_url("GAFC")));
                        state = 96;
                        return;
                    case 7:
                        state = 10;
                        if (_all_first_config_values.equals("")) {
                            state = 9;
                        }
                        continue;
                    // All three fetches came back empty. After a toast and a 1.4-second pause,
                    // state 97 closes the app.
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f"),
                                true);
                        Common.Sleep(main.mostCurrent.activityBA, this, 1400);
                        state = 97;
                        return;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 13;
                        _server_config_version = "";
                        _site_url = "";
                        _splash_time_to_show_seconds = "";
                        _splash_loader_number = "";
                        _splash_loader_color = "";
                        _splash_backcolor1 = "";
                        _splash_backcolor2 = "";
                        _splash_backcolor_gradient_direction = "";
                        _forcelogin_enabled = "";
                        _forcelogin_method = "";
                        _forcelogin_shortcode_or_login_url = "";
                        _splash_icon_url = "";
                        _splash_icon_sha1 = "";
                        _username = "";
                        _userid = "";
                        _watermark_value_mobileno = "";
                        _watermak_value_namefamily = "";
                        _watermak_value_email = "";
                        _welcome_message = "";
                        _fastroid_footerbuilder_enabled = "";
                        _fastroid_footerbuilder_backgroundcolor = "";
                        _fastroid_footerbuilder_iconcolor = "";
                        _fastroid_footerbuilder_buttoncount = "";
                        _fastroid_footerbuilder_button1_iconcode = "";
                        _fastroid_footerbuilder_button1_link = "";
                        _fastroid_footerbuilder_button2_iconcode = "";
                        _fastroid_footerbuilder_button2_link = "";
                        _fastroid_footerbuilder_button3_iconcode = "";
                        _fastroid_footerbuilder_button3_link = "";
                        _fastroid_footerbuilder_button4_iconcode = "";
                        _fastroid_footerbuilder_button4_link = "";
                        _fastroid_footerbuilder_button5_iconcode = "";
                        _fastroid_footerbuilder_button5_link = "";
                        _fastroid_enabled_androidnotification_from_wordpress = "";
                        _fastroid_app_gamification_enable_gamification_score_for_install_app = "";
                        _fastroid_app_gamification_score_for_install_app = "";
                        _fastroid_app_gamification_score_for_visit_daily_app_enabled = "";
                        _fastroid_app_gamification_min_time_second_for_get_visit_daily_score = "";
                        _fastroid_app_gamification_score_for_visit_daily = "";
                        _fastroid_onlineappconfig_startup_url = "";
                        _fastroid_apk_onlineapp_menu_config_version = "";
                        _delimiter_records = "";
                        _delimiter_fields = "\u25cb";
                        _delimiter_parts = "\u2663";
                        // parts: app configs, menu config, bill-in-app config, bill-in-app products
                        _config_parts_arr = Regex.Split(_delimiter_parts, _all_first_config_values);
                        _app_configs = _config_parts_arr[0];
                        _menu_config = "";
                        continue;
                    case 13:
                        state = 16;
                        if (_config_parts_arr.length > 1) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _menu_config = _config_parts_arr[1];
                        continue;
                    case 16:
                        state = 17;
                        _cafebazaar_bill_in_app_config = "";
                        continue;
                    case 17:
                        state = 20;
                        if (_config_parts_arr.length > 2) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        _cafebazaar_bill_in_app_config = _config_parts_arr[2];
                        continue;
                    case 20:
                        state = 21;
                        _cafebazaar_bill_in_app_products = "";
                        continue;
                    case 21:
                        state = 24;
                        if (_config_parts_arr.length > 3) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        _cafebazaar_bill_in_app_products = _config_parts_arr[3];
                        continue;
                    case 24:
                        state = 25;
                        _fields = Regex.Split(_delimiter_fields, _app_configs);
                        _l = 0;
                        _l = _fields.length;
                        _retrycount = 0;
                        continue;
                    case 25:
                        // reload while the answer holds too few fields
                        state = 32;
                        if (_l < 50 && _retrycount < 3) {
                            state = 27;
                        }
                        continue;
                    // Each extra attempt waits 110 ms; state 98 then counts it and fetches again,
                    // and state 99 splits the new reply into _fields2. The new reply replaces the
                    // current fields only when it has more than 30 fields. Example: a first reply
                    // with 12 fields triggers a retry; a second with 52 is adopted and ends the
                    // loop; a second with 20 is not adopted, and the loop retries while attempts
                    // remain.
                    case 27:
                        state = 28;
                        Common.Sleep(main.mostCurrent.activityBA, this, 110);
                        state = 98;
                        return;
                    case 28:
                        state = 31;
                        if (_l > 30) {
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 31;
                        // The parts are taken from the new reply as well, so the fields and the
                        // parts always come from the same reply.
                        _fields = _fields2;
                        _menu_config = _config_parts_arr.length > 1 ? _config_parts_arr[1] : "";
                        _cafebazaar_bill_in_app_config = _config_parts_arr.length > 2 ? _config_parts_arr[2] : "";
                        _cafebazaar_bill_in_app_products = _config_parts_arr.length > 3 ? _config_parts_arr[3] : "";
                        continue;
                    case 31:
                        state = 25;
                        continue;
                    case 32:
                        state = 33;
                        _l = _fields.length;
                        continue;
                    case 33:
                        state = 36;
                        if (_l < 50) {
                            state = 35;
                        }
                        continue;
                    // Still under 50 fields after the retries: a toast, a 1.4-second pause, then
                    // state 100 closes the app.
                    case 35:
                        state = 36;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f"),
                                true);
                        Common.Sleep(main.mostCurrent.activityBA, this, 1400);
                        state = 100;
                        return;
                    case 36:
                        state = 37;
                        _server_config_version = main._normalize_api_result_string(_fields[0]);
                        continue;
                    case 37:
                        state = 46;
                        // A matching, non-empty version only decides _menu_need_to_update. The sub
                        // still goes on to read and store every value below.
                        if (!_local_config_version.equals("") && _local_config_version.equals(_server_config_version)) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        _fastroid_apk_onlineapp_menu_config_version = main._normalize_api_result_string(_fields[41]);
                        _fastroid_apk_onlineapp_menu_config_version_old = "";
                        _fastroid_apk_onlineapp_menu_config_version_old = main._fastroid_getconfig("Server_Menu_Config_Version");
                        continue;
                    case 40:
                        state = 45;
                        if (!_fastroid_apk_onlineapp_menu_config_version.equals(_fastroid_apk_onlineapp_menu_config_version_old)) {
                            state = 42;
                            continue;
                        }
                        state = 44;
                        continue;
                    case 42:
                        state = 45;
                        main._menu_need_to_update = true;
                        continue;
                    case 44:
                        state = 45;
                        main._menu_need_to_update = false;
                        continue;
                    case 45:
                        state = 46;
                        continue;
                    case 46:
                        state = 47;
                        // Field positions are fixed. The reply carries the app settings at indexes
                        // 1 to 40 in this order, and indexes 41 to 49 are read further down.
                        _site_url = main._normalize_api_result_string(_fields[1]);
                        _splash_backcolor1 = main._normalize_api_result_string(_fields[2]);
                        _splash_backcolor2 = main._normalize_api_result_string(_fields[3]);
                        _splash_backcolor_gradient_direction = main._normalize_api_result_string(_fields[4]);
                        _splash_time_to_show_seconds = main._normalize_api_result_string(_fields[5]);
                        _splash_loader_number = main._normalize_api_result_string(_fields[6]);
                        _splash_loader_color = main._normalize_api_result_string(_fields[7]);
                        _splash_icon_url = main._normalize_api_result_string(_fields[8]);
                        _forcelogin_enabled = main._normalize_api_result_string(_fields[9]);
                        _forcelogin_method = main._normalize_api_result_string(_fields[10]);
                        _forcelogin_shortcode_or_login_url = main._normalize_api_result_string(_fields[11]);
                        _username = main._normalize_api_result_string(_fields[12]);
                        _userid = main._normalize_api_result_string(_fields[13]);
                        _watermark_value_mobileno = main._normalize_api_result_string(_fields[14]);
                        _watermak_value_namefamily = main._normalize_api_result_string(_fields[15]);
                        _watermak_value_email = main._normalize_api_result_string(_fields[16]);
                        _welcome_message = main._normalize_api_result_string(_fields[17]);
                        _fastroid_footerbuilder_enabled = main._normalize_api_result_string(_fields[18]);
                        _fastroid_footerbuilder_backgroundcolor = main._normalize_api_result_string(_fields[19]);
                        _fastroid_footerbuilder_iconcolor = main._normalize_api_result_string(_fields[20]);
                        _fastroid_footerbuilder_buttoncount = main._normalize_api_result_string(_fields[21]);
                        _fastroid_footerbuilder_button1_iconcode = main._normalize_api_result_string(_fields[22]);
                        _fastroid_footerbuilder_button1_link = main._normalize_api_result_string(_fields[23]);
                        _fastroid_footerbuilder_button2_iconcode = main._normalize_api_result_string(_fields[24]);
                        _fastroid_footerbuilder_button2_link = main._normalize_api_result_string(_fields[25]);
                        _fastroid_footerbuilder_button3_iconcode = main._normalize_api_result_string(_fields[26]);
                        _fastroid_footerbuilder_button3_link = main._normalize_api_result_string(_fields[27]);
                        _fastroid_footerbuilder_button4_iconcode = main._normalize_api_result_string(_fields[28]);
                        _fastroid_footerbuilder_button4_link = main._normalize_api_result_string(_fields[29]);
                        _fastroid_footerbuilder_button5_iconcode = main._normalize_api_result_string(_fields[30]);
                        _fastroid_footerbuilder_button5_link = main._normalize_api_result_string(_fields[31]);
                        _fastroid_enabled_androidnotification_from_wordpress = main._normalize_api_result_string(_fields[32]);
                        _fastroid_app_gamification_enable_gamification_score_for_install_app = main._normalize_api_result_string(_fields[33]);
                        _fastroid_app_gamification_score_for_install_app = main._normalize_api_result_string(_fields[34]);
                        _fastroid_app_gamification_score_for_visit_daily_app_enabled = main._normalize_api_result_string(_fields[35]);
                        _fastroid_app_gamification_min_time_second_for_get_visit_daily_score = main._normalize_api_result_string(_fields[36]);
                        _fastroid_app_gamification_score_for_visit_daily = main._normalize_api_result_string(_fields[37]);
                        _fastroid_onlineappconfig_startup_url = main._normalize_api_result_string(_fields[39]);
                        _splash_icon_sha1 = main._normalize_api_result_string(_fields[40]);
                        _server_menu_config_version = "";
                        _fastroid_chk_enable_menu_for_androidapp = "";
                        _fastroid_sidebarmenu_menucolor = "";
                        _sidebarmenu_menu_color_background_even = "";
                        _sidebarmenu_menu_color_background_odd = "";
                        _fastroid_sidebar_icon_position = "";
                        continue;
                    case 47:
                        state = 52;
                        // When the reply has a menu part, the menu settings come from fields 41 to
                        // 46 and are stored. Without one, the menu is switched off by storing "0".
                        if (!_menu_config.equals("")) {
                            state = 49;
                            continue;
                        }
                        state = 51;
                        continue;
                    case 49:
                        state = 52;
                        _fastroid_chk_enable_menu_for_androidapp = main._normalize_api_result_string(_fields[41]);
                        _fastroid_sidebarmenu_menucolor = main._normalize_api_result_string(_fields[42]);
                        _fastroid_sidebar_icon_position = main._normalize_api_result_string(_fields[43]);
                        _sidebarmenu_menu_color_background_even = main._normalize_api_result_string(_fields[44]);
                        _sidebarmenu_menu_color_background_odd = main._normalize_api_result_string(_fields[45]);
                        _server_menu_config_version = main._normalize_api_result_string(_fields[46]);
                        main._fastroid_setconfig("FastRoid_chk_Enable_Menu_for_AndroidApp",
                                _fastroid_chk_enable_menu_for_androidapp);
                        main._fastroid_setconfig("FastRoid_SidebarMenu_MenuColor", _fastroid_sidebarmenu_menucolor);
                        main._fastroid_setconfig("FastRoid_Menu_Color_Background_EVEN",
                                _sidebarmenu_menu_color_background_even);
                        main._fastroid_setconfig("FastRoid_Menu_Color_Background_ODD",
                                _sidebarmenu_menu_color_background_odd);
                        main._fastroid_setconfig("FastRoid_Sidebar_Icon_Position", _fastroid_sidebar_icon_position);
                        main._fastroid_setconfig("Server_Menu_Config_Version", _server_menu_config_version);
                        continue;
                    case 51:
                        state = 52;
                        main._fastroid_setconfig("FastRoid_chk_Enable_Menu_for_AndroidApp", "0");
                        continue;
                    case 52:
                        state = 53;
                        _server_wordpress_notification_id = "";
                        _wordpress_notification_title = "";
                        _wordpress_notification_text = "";
                        _local_wordpress_notification_id = "";
                        // The old notification id is read before the server's id overwrites it,
                        // for the comparison in state 58.
                        _local_wordpress_notification_id = main._fastroid_getconfig("WordPress_Notification_ID");
                        _server_wordpress_notification_id = main._normalize_api_result_string(_fields[47]);
                        _wordpress_notification_title = main._normalize_api_result_string(_fields[48]);
                        _wordpress_notification_text = main._normalize_api_result_string(_fields[49]);
                        main._fastroid_setconfig("WordPress_Notification_ID", _server_wordpress_notification_id);
                        main._fastroid_setconfig("WordPress_Notification_Title", _wordpress_notification_title);
                        main._fastroid_setconfig("WordPress_Notification_Text", _wordpress_notification_text);
                        continue;
                    case 53:
                        state = 62;
                        // Traces: if the id, title or text is empty, Send is stored as "TRUE", so
                        // nothing fires. If all three are present and the stored id is non-empty
                        // and different, Send becomes "FALSE", so _wordpress_notification_fire
                        // shows it. A first run with no stored id, or an unchanged id, leaves Send
                        // as it was.
                        if (!_wordpress_notification_title.equals("") && !_wordpress_notification_text.equals("")
                                && !_server_wordpress_notification_id.equals("")) {
                            state = 57;
                            continue;
                        }
                        state = 55;
                        continue;
                    case 55:
                        state = 62;
                        main._fastroid_setconfig("WordPress_Notification_Send", "TRUE");
                        continue;
                    case 57:
                        state = 58;
                        continue;
                    case 58:
                        state = 61;
                        if (!_local_wordpress_notification_id.equals("")
                                && !_local_wordpress_notification_id.equals(_server_wordpress_notification_id)) {
                            state = 60;
                        }
                        continue;
                    case 60:
                        state = 61;
                        main._fastroid_setconfig("WordPress_Notification_Send", "FALSE");
                        continue;
                    case 61:
                        state = 62;
                        continue;
                    case 62:
                        // rebuild the menu table
                        state = 63;
                        _delimiter_records = "\u25d9";
                        _delimiter_fields = "\u25cb";
                        _vsql = "Delete from tblMenus";
                        // _fields is reused for each menu record from here on, so every app field
                        // must already have been read. A new app field has to be read before this
                        // state.
                        main.mostCurrent._database.ExecNonQuery(_vsql);
                        _lines = new String[0];
                        Arrays.fill(_lines, "");
                        _lines = Regex.Split(_delimiter_records, _menu_config);
                        continue;
                    case 63:
                        state = 70;
                        group196 = _lines;
                        index196 = 0;
                        groupLen196 = group196.length;
                        state = 101;
                        continue;
                    case 65:
                        state = 66;
                        continue;
                    case 66:
                        state = 69;
                        if (_line.length() > 0) {
                            state = 68;
                        }
                        continue;
                    case 68:
                        state = 69;
                        _fields = Regex.Split(_delimiter_fields, _line);
                        _menu_icon = "";
                        _menu_text = "";
                        _menu_link = "";
                        _menu_icon = main._normalize_api_result_string(_fields[0]);
                        _menu_text = main._normalize_api_result_string(_fields[1]);
                        _menu_link = main._normalize_api_result_string(_fields[2]);
                        _vsql = "Insert Into tblMenus (Menu_Icon , Menu_Text , Menu_Link) VALUES (? , ? , ?)";
                        main.mostCurrent._database.ExecNonQuery2(_vsql,
                                Common.ArrayToList(new Object[] {_menu_icon, _menu_text, _menu_link}));
                        continue;
                    case 69:
                        state = 102;
                        continue;
                    case 70:
                        state = 71;
                        // The menu version stored here is the one from field 46, or "" when the
                        // reply had no menu part.
                        main._fastroid_setconfig("Server_Menu_Version", _server_menu_config_version);
                        continue;
                    case 71:
                        state = 74;
                        // The bill-in-app part supplies the enable flag and the key, in its first
                        // two fields.
                        if (!_cafebazaar_bill_in_app_config.equals("")) {
                            state = 73;
                        }
                        continue;
                    case 73:
                        state = 74;
                        _delimiter_fields = "\u25cb";
                        _cafebazaar_configs_arr = Regex.Split(_delimiter_fields, _cafebazaar_bill_in_app_config);
                        _cafebazaar_enable_bill_in_app = "";
                        _cafebazzar_bill_in_app_rsa_key = "";
                        _cafebazaar_enable_bill_in_app = main._normalize_api_result_string(_cafebazaar_configs_arr[0]);
                        _cafebazzar_bill_in_app_rsa_key = main._normalize_api_result_string(_cafebazaar_configs_arr[1]);
                        main._fastroid_setconfig("CafeBazaar_Enable_Bill_in_App", _cafebazaar_enable_bill_in_app);
                        main._fastroid_setconfig("Cafebazzar_Bill_in_App_RSA_Key", _cafebazzar_bill_in_app_rsa_key);
                        continue;
                    case 74:
                        state = 85;
                        // Products are rebuilt only when the products part is non-empty and is
                        // neither of the two marker values; otherwise the existing tblProducts
                        // rows stay.
                        if (!_cafebazaar_bill_in_app_products.equals("")
                                && !_cafebazaar_bill_in_app_products.equals("CBA_NI")
                                && !_cafebazaar_bill_in_app_products.equals("CBA_NPF")) {
                            state = 76;
                        }
                        continue;
                    case 76:
                        // rebuild the product table
                        state = 77;
                        _delimiter_records = "\u25d9";
                        _delimiter_fields = "\u25cb";
                        _vsql = "Delete from tblProducts";
                        main.mostCurrent._database.ExecNonQuery(_vsql);
                        _lines = new String[0];
                        Arrays.fill(_lines, "");
                        _lines = Regex.Split(_delimiter_records, _cafebazaar_bill_in_app_products);
                        continue;
                    case 77:
                        state = 84;
                        group230 = _lines;
                        index230 = 0;
                        groupLen230 = group230.length;
                        state = 103;
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 83;
                        if (_line.length() > 0) {
                            state = 82;
                        }
                        continue;
                    case 82:
                        state = 83;
                        _fields = Regex.Split(_delimiter_fields, _line);
                        _enable_sell_this_product = "";
                        _is_consumable_product = "";
                        _make_woocommerce_order = "";
                        _cafebazaar_productid = "";
                        // This writes the process-wide _woocommerce_productid, not a local, so
                        // after the loop it holds the last product's value.
                        main._woocommerce_productid = "";
                        _buy_activator_url = "";
                        _enable_sell_this_product = main._normalize_api_result_string(_fields[0]);
                        _is_consumable_product = main._normalize_api_result_string(_fields[1]);
                        _make_woocommerce_order = main._normalize_api_result_string(_fields[2]);
                        _cafebazaar_productid = main._normalize_api_result_string(_fields[3]);
                        main._woocommerce_productid = main._normalize_api_result_string(_fields[4]);
                        _buy_activator_url = main._normalize_api_result_string(_fields[5]);
                        _vsql = "Insert Into tblProducts (Enable_Sell_this_Product, is_Consumable_Product , Make_Woocommerce_Order , CafeBazaar_ProductID, Woocommerce_ProductID, Buy_Activator_URL) VALUES (?, ?, ?, ?, ?, ?)";
                        main.mostCurrent._database.ExecNonQuery2(_vsql, Common.ArrayToList(
                                new Object[] {_enable_sell_this_product, _is_consumable_product, _make_woocommerce_order,
                                        _cafebazaar_productid, main._woocommerce_productid, _buy_activator_url}));
                        continue;
                    case 83:
                        state = 104;
                        continue;
                    case 84:
                        state = 85;
                        continue;
                    case 85:
                        state = 86;
                        _splash_icon_sha1_old = "";
                        _splash_icon_sha1_old = main._fastroid_getconfig("Splash_Icon_SHA1");
                        continue;
                    case 86:
                        // download the splash icon again only when its hash changed
                        state = 93;
                        // The hashes are compared as text, so an unchanged hash skips the
                        // download. On the first run, the stored hash is the one Load_Splash saved
                        // for its built-in icon.
                        if (!_splash_icon_sha1.equals(_splash_icon_sha1_old)) {
                            state = 88;
                        }
                        continue;
                    case 88:
                        state = 89;
                        _j = new httpjob();
                        _link = _splash_icon_url;
                        // The file name comes from the icon URL's last segment, the same rule
                        // Load_Splash uses when it loads the icon.
                        _j._initialize(main.processBA, main._append_timestamp("DownloadFile"), main.getObject());
                        _j._download(_link);
                        _filename = "";
                        _filename = main._get_filename_from_url(_link);
                        Common.WaitFor("jobdone", main.processBA, this, _j);
                        state = 105;
                        return;
                    case 89:
                        state = 92;
                        if (_j._success) {
                            state = 91;
                        } else {
                            // On failure the old hash is kept, so the stored hash still differs
                            // from the server's and the next update tries the download again.
                            _splash_icon_sha1 = _splash_icon_sha1_old;
                        }
                        continue;
                    case 91:
                        state = 92;
                        _out = new File.OutputStreamWrapper();
                        _out = File.OpenOutput(File.getDirInternal(), _filename, false);
                        File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                        _out.Close();
                        continue;
                    case 92:
                        state = 93;
                        _j._release();
                        continue;
                    // Every value is stored here, at the end. is_First_Config_Loaded_From_Server
                    // is written last; from then on Load_Splash reads the stored settings instead
                    // of its built-in defaults.
                    case 93:
                        state = -1;
                        main._fastroid_setconfig("Site_URL", _site_url);
                        main._fastroid_setconfig("Splash_BackColor1", _splash_backcolor1);
                        main._fastroid_setconfig("Splash_BackColor2", _splash_backcolor2);
                        main._fastroid_setconfig("Splash_BackColor_Gradient_Direction",
                                _splash_backcolor_gradient_direction);
                        main._fastroid_setconfig("Splash_Time_To_Show_Seconds", _splash_time_to_show_seconds);
                        main._fastroid_setconfig("Splash_Loader_Number", _splash_loader_number);
                        main._fastroid_setconfig("Splash_Loader_Color", _splash_loader_color);
                        main._fastroid_setconfig("Splash_Icon_URL", _splash_icon_url);
                        main._fastroid_setconfig("Splash_Icon_SHA1", _splash_icon_sha1);
                        main._fastroid_setconfig("ForceLogin_Enabled", _forcelogin_enabled);
                        main._fastroid_setconfig("ForceLogin_Method", _forcelogin_method);
                        main._fastroid_setconfig("ForceLogin_ShortCode_or_Login_URL",
                                _forcelogin_shortcode_or_login_url);
                        main._fastroid_setconfig("Splash_Icon_URL", _splash_icon_url);
                        main._fastroid_setconfig("Watermark_Value_MobileNo", _watermark_value_mobileno);
                        main._fastroid_setconfig("Watermak_Value_NameFamily", _watermak_value_namefamily);
                        main._fastroid_setconfig("Watermak_Value_Email", _watermak_value_email);
                        main._fastroid_setconfig("Welcome_Message", _welcome_message);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Enabled", _fastroid_footerbuilder_enabled);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_BackgroundColor",
                                _fastroid_footerbuilder_backgroundcolor);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_IconColor",
                                _fastroid_footerbuilder_iconcolor);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_ButtonCount",
                                _fastroid_footerbuilder_buttoncount);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button1_IconCode",
                                _fastroid_footerbuilder_button1_iconcode);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button1_Link",
                                _fastroid_footerbuilder_button1_link);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button2_IconCode",
                                _fastroid_footerbuilder_button2_iconcode);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button2_Link",
                                _fastroid_footerbuilder_button2_link);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button3_IconCode",
                                _fastroid_footerbuilder_button3_iconcode);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button3_Link",
                                _fastroid_footerbuilder_button3_link);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button4_IconCode",
                                _fastroid_footerbuilder_button4_iconcode);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button4_Link",
                                _fastroid_footerbuilder_button4_link);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button5_IconCode",
                                _fastroid_footerbuilder_button5_iconcode);
                        main._fastroid_setconfig("FastRoid_FooterBuilder_Button5_Link",
                                _fastroid_footerbuilder_button5_link);
                        main._fastroid_setconfig("FastRoid_Enabled_AndroidNotification_from_WordPress",
                                _fastroid_enabled_androidnotification_from_wordpress);
                        main._fastroid_setconfig("FastRoid_App_Gamification_Enable_Gamification_Score_for_Install_App",
                                _fastroid_app_gamification_enable_gamification_score_for_install_app);
                        main._fastroid_setconfig("FastRoid_APP_Gamification_Score_for_Install_App",
                                _fastroid_app_gamification_score_for_install_app);
                        main._fastroid_setconfig("FastRoid_APP_Gamification_Score_for_Visit_Daily_App_Enabled",
                                _fastroid_app_gamification_score_for_visit_daily_app_enabled);
                        main._fastroid_setconfig("FastRoid_APP_Gamification_Min_Time_Second_for_Get_Visit_Daily_Score",
                                _fastroid_app_gamification_min_time_second_for_get_visit_daily_score);
                        main._fastroid_setconfig("FastRoid_APP_Gamification_Score_for_Visit_Daily",
                                _fastroid_app_gamification_score_for_visit_daily);
                        main._fastroid_setconfig("FastRoid_OnlineAppConfig_StartUP_URL",
                                _fastroid_onlineappconfig_startup_url);
                        main._fastroid_setconfig("Server_Config_Version", _server_config_version);
                        main._fastroid_setconfig("is_First_Config_Loaded_From_Server", "1");
                        continue;
                    case 94:
                        state = 1;
                        _all_first_config_values = (String) result[0];
                        continue;
                    case 95:
                        state = 4;
                        _all_first_config_values = (String) result[0];
                        continue;
                    case 96:
                        state = 7;
                        _all_first_config_values = (String) result[0];
                        continue;
                    case 97:
                        state = 10;
                        Common.ExitApplication();
                        continue;
                    case 98:
                        state = 28;
                        _retrycount++;
                        Common.WaitFor("complete", main.processBA, this,
                                main._get_html_from_url(main._generate_fastroid_api_url("GAFC")));
                        state = 99;
                        return;
                    case 99:
                        state = 28;
                        _all_first_config_values = (String) result[0];
                        // The retry reply is split again from scratch, which replaces the parts
                        // array as well.
                        _config_parts_arr = Regex.Split(_delimiter_parts, _all_first_config_values);
                        _fields2 = Regex.Split(_delimiter_fields, _config_parts_arr[0]);
                        _l = _fields2.length;
                        continue;
                    case 100:
                        state = 36;
                        Common.ExitApplication();
                        continue;
                    case 101:
                        state = 70;
                        if (index196 < groupLen196) {
                            state = 65;
                            _line = group196[index196];
                        }
                        continue;
                    case 102:
                        state = 101;
                        index196++;
                        continue;
                    case 103:
                        state = 84;
                        if (index230 < groupLen230) {
                            state = 79;
                            _line = group230[index230];
                        }
                        continue;
                    case 104:
                        state = 103;
                        index230++;
                        continue;
                    case 105:
                        state = 89;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

/**
 * Records a successful purchase. A consumable product whose existing order row still says
 * isConsumed "0" is consumed again, and the sub ends. Order-creating products need a stored user
 * id; without one the buyer is told to log in and nothing is recorded. Otherwise the product is
 * consumed, so the consume callbacks write the row, or a non-consumable row is inserted.
 * Order-creating products first get an order id from the server with SPWPFU, and an empty reply
 * produces an error message.
 */
public static class ResumableSub_Purchase_PurchaseSucceed extends BA.ResumableSub {
public ResumableSub_Purchase_PurchaseSucceed(elbelia.ir.main parent,B4APurchaseInfo _purchaseinfo) {
this.parent = parent;
this._purchaseinfo = _purchaseinfo;
}
elbelia.ir.main parent;
B4APurchaseInfo _purchaseinfo;
String _is_consumable_product = "";
String _vsql = "";
String _userid = "";
String _msg = "";
String _title = "";
SQL.CursorWrapper _cursor0 = null;
SQL.CursorWrapper _cursor1 = null;
String _isconsume_order = "";
int _ismakewoocommerceorder = 0;
String _cafebazaar_bia_api_url = "";
String _orderid = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Cases without a break fall through into the next case on purpose; each has already set the state
// that the following step expects.
case 0:
this.state = 1;

case 1:
this.state = 4;
if (parent._cafebazaar_showmessage) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پرداخت با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);

case 4:
this.state = 5;
_is_consumable_product = "";
_vsql = "";
_userid = "";
_userid = parent._fastroid_getconfig("UserID");
_msg = "";
_title = "";
// Stored in the process fields, because the consume callbacks read them after ConsumeProduct
// returns.
parent._cafebazaar_producctid = _purchaseinfo.getProductId();
parent._cafebazaar_orderid = _purchaseinfo.getOrderId();
_vsql = "Select * from tblOrders where CafeBazaar_OrderID = ?";
_cursor0 = new SQL.CursorWrapper();
_cursor0 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.mostCurrent._database.ExecQuery2(_vsql,new String[]{String.valueOf(parent._cafebazaar_orderid)}));
_vsql = "Select * from tblProducts where CafeBazaar_ProductID = ?";
_cursor1 = new SQL.CursorWrapper();
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.mostCurrent._database.ExecQuery2(_vsql,new String[]{String.valueOf(parent._cafebazaar_producctid)}));

case 5:
this.state = 20;
if (_cursor1.getRowCount()>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_cursor1.setPosition((int) (0));
parent._woocommerce_productid = _cursor1.GetString("Woocommerce_ProductID");
_is_consumable_product = _cursor1.GetString("is_Consumable_Product");

case 8:
this.state = 19;
if (_cursor0.getRowCount()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_cursor0.setPosition((int) (0));

case 11:
this.state = 18;
// Only consumable products are consumed again from an existing order row.
if (_is_consumable_product.equals("1")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_isconsume_order = "";
_isconsume_order = _cursor0.GetString("isConsumed");

case 14:
this.state = 17;
if (_isconsume_order.equals("0")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Ends here; the Consume callbacks take over and insert the order row.
parent.mostCurrent._billing.ConsumeProduct(main.mostCurrent.activityBA,"Consume",_purchaseinfo.getPurchaseToken());
if (true) return ;

case 17:
this.state = 18;

case 18:
this.state = 19;

case 19:
this.state = 20;

case 20:
this.state = 21;
_ismakewoocommerceorder = 0;
_ismakewoocommerceorder = parent._is_make_woocommerce_order(parent._cafebazaar_producctid);

case 21:
this.state = 28;
if (_ismakewoocommerceorder==1) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;

case 24:
this.state = 27;
// An empty id or "0" counts as not logged in. The purchase stays with CafeBazaar, but no order is
// recorded or reported.
if ((_userid.equals("")) || (_userid.equals("0"))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_msg = "خرید شما با موفقیت انجام و ثبت شد، اما به دلیل اینکه در سایت وارد نشده بودید در سرور ما ذخیره نشد. لطفا در سایت وارد شوید و بار دیگر فرآیند خرید را انجام دهید. نگران نباشید چون به صفحه پرداخت نخواهید رفت و فقط سفارش شما از کافه بازار دریافت و سپس در سایت اعمال خواهد شد";
_title = "نتیجه خرید";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("خرید شما با موفقیت انجام و ثبت شد، اما به دلیل اینکه در سایت وارد نشده بودید در سرور ما ذخیره نشد. لطفا در سایت وارد شوید و بار دیگر فرآیند خرید را انجام دهید. نگران نباشید چون به صفحه پرداخت نخواهید رفت و فقط سفارش شما از کافه بازار دریافت و سپس در سایت اعمال خواهد شد"),BA.ObjectToCharSequence(_title),main.processBA);
if (true) return ;

case 27:
this.state = 28;

case 28:
this.state = 56;
if (_cursor1.getRowCount()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;

case 31:
this.state = 40;
// Products that create no server order: consumable ones are consumed and the consume callbacks
// write the row, while the others get a row with isConsumed "0" here.
if (_ismakewoocommerceorder==0) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;

case 34:
this.state = 39;
if (_is_consumable_product.equals("1")) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
parent.mostCurrent._billing.ConsumeProduct(main.mostCurrent.activityBA,"Consume",_purchaseinfo.getPurchaseToken());
if (true) break;

case 38:
this.state = 39;
_vsql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , ? , ? , ?)";
parent.mostCurrent._database.ExecNonQuery2(_vsql,Common.ArrayToList(new Object[]{parent._cafebazaar_producctid,parent._woocommerce_productid,_userid,parent._cafebazaar_orderid,parent._woocommerce_orderid,BA.NumberToString(0)}));
_msg = "سفارش با موفقیت ثبت شد";
_title = "از سفارش شما متشکریم";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("سفارش با موفقیت ثبت شد"),BA.ObjectToCharSequence(_title),main.processBA);
if (true) break;

case 39:
this.state = 40;

case 40:
this.state = 55;
if (_ismakewoocommerceorder==1) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_cursor1.setPosition((int) (0));
_cafebazaar_bia_api_url = "";
// Sends the WooCommerce product id, user id, CafeBazaar product id and CafeBazaar order id. The
// normalised reply is the WooCommerce order id, kept in _woocommerce_orderid.
_cafebazaar_bia_api_url = parent._generate_fastroid_cafebazaaraddon_api_url_5param("SPWPFU","pid",parent._woocommerce_productid,"uid",_userid,"cbpi",parent._cafebazaar_producctid,"cboi",parent._cafebazaar_orderid);
Common.WaitFor("complete", main.processBA, this, parent._get_html_from_url(_cafebazaar_bia_api_url));
this.state = 57;
return;

case 43:
this.state = 54;
// An empty order id means the server returned no order.
if (!_orderid.equals("")) { 
this.state = 45;
}else {
this.state = 53;
}if (true) break;

case 45:
this.state = 46;
if (_is_consumable_product.equals("1")) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
parent.mostCurrent._billing.ConsumeProduct(main.mostCurrent.activityBA,"Consume",_purchaseinfo.getPurchaseToken());
if (true) break;

case 50:
this.state = 51;
_vsql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , ? , ? , ?)";
parent.mostCurrent._database.ExecNonQuery2(_vsql,Common.ArrayToList(new Object[]{parent._cafebazaar_producctid,parent._woocommerce_productid,_userid,parent._cafebazaar_orderid,parent._woocommerce_orderid,BA.NumberToString(0)}));
_msg = "سفارش با موفقیت ثبت شد";
_title = "از سفارش شما متشکریم";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("سفارش با موفقیت ثبت شد"),BA.ObjectToCharSequence(_title),main.processBA);

case 51:
this.state = 54;
if (true) break;

case 53:
this.state = 54;
_msg = "سفارش به دلیل وجود مشکل در سایت ثبت نشد. لطفا با پشتیبان اپلیکیشن ارتباط برقرار کنید";
_title = "اشکال در ثبت سفارش";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("سفارش به دلیل وجود مشکل در سایت ثبت نشد. لطفا با پشتیبان اپلیکیشن ارتباط برقرار کنید"),BA.ObjectToCharSequence(_title),main.processBA);

case 54:
this.state = 55;

case 55:
this.state = 56;

case 56:
this.state = -1;
if (true) break;

case 57:
this.state = 43;
_orderid = (String) result[0];
_orderid = parent._normalize_api_result_string(_orderid);
parent._woocommerce_orderid = _orderid;
if (true) break;

            }
        }
    }
}

// Counts seconds of use and reports the daily visit once the configured minimum is reached
public static class ResumableSub_TimerVisitDaily_Tick extends BA.ResumableSub {
public ResumableSub_TimerVisitDaily_Tick(elbelia.ir.main parent) {
this.parent = parent;
}
elbelia.ir.main parent;
String _fastroid_app_gamification_min_time_second_for_get_visit_daily_score = "";
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Runs on every one-second tick. The counter is process-wide and keeps counting until the
// threshold is reached.
_visitdaily_sec_count = (int) (parent._visitdaily_sec_count+1);
_fastroid_app_gamification_min_time_second_for_get_visit_daily_score = "";
_fastroid_app_gamification_min_time_second_for_get_visit_daily_score = parent._fastroid_getconfig("FastRoid_APP_Gamification_Min_Time_Second_for_Get_Visit_Daily_Score");

case 1:
this.state = 8;
// The stored minimum must be numeric. With a minimum of 60, the 60th tick stops the timer and
// reports with the SUIAS action; a NotLogin reply simply ends the sub.
if (_visitdaily_sec_count>=Double.parseDouble(_fastroid_app_gamification_min_time_second_for_get_visit_daily_score)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._timer_visitdaily.setEnabled(anywheresoftware.b4a.keywords.Common.False);
Common.WaitFor("complete", main.processBA, this, parent._get_html_from_url(parent._generate_fastroid_api_url("SUIAS")));
this.state = 9;
return;
case 9:
this.state = 4;
_result = (String) result[0];

case 4:
this.state = 7;
if ((_result).equals("NotLogin")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;

case 7:
this.state = 8;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}

// Shows the splash screen, loads the start page and menus, then reveals the web view.
public static class ResumableSub_Load_Splash extends BA.ResumableSub {
public ResumableSub_Load_Splash(elbelia.ir.main parent) {
this.parent = parent;
}
elbelia.ir.main parent;
String _is_first_config_loaded_from_server = "";
String _splash_backcolor1 = "";
String _splash_backcolor2 = "";
String _splash_backcolor_gradient_direction = "";
String _splash_time_to_show_seconds = "";
String _splash_loader_number = "";
String _splash_loader_color = "";
String _splash_icon_url = "";
String _welcome_message = "";
String _appconfig_splashscreen_icon_file_sha1 = "";
int[] _gd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable  _gdcontent = null;
String _filename = "";
int _screenwidth = 0;
int _screenheight = 0;
int _imageviewwidth = 0;
int _imageviewheight = 0;
int _top = 0;
int _left = 0;
int _loader_width = 0;
int _loader_height = 0;
long _d1 = 0L;
long _d2 = 0L;
long _time_diff_ms = 0L;
String _fastroid_onlineappconfig_startup_url = "";
String _completed = "";
long _reminder_splash_time_to_show = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_is_first_config_loaded_from_server = "";
_is_first_config_loaded_from_server = main._fastroid_getconfig("is_First_Config_Loaded_From_Server");
_splash_backcolor1 = "";
_splash_backcolor2 = "";
_splash_backcolor_gradient_direction = "";
_splash_time_to_show_seconds = "";
_splash_loader_number = "";
_splash_loader_color = "";
_splash_icon_url = "";
_welcome_message = "";
if (true) break;

case 1:
this.state = 6;
// An empty flag means no server config has ever been saved, so the built-in defaults are used and
// the bundled icon is shown.
if ((_is_first_config_loaded_from_server).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// No configuration from the server yet: use built-in defaults
this.state = 6;
_splash_backcolor1 = "#003366";
_splash_backcolor2 = "#003366";
_splash_backcolor_gradient_direction = "TOP_BOTTOM";
_splash_time_to_show_seconds = "3";
_splash_loader_number = "2";
_splash_loader_color = "#cc00cc";
_splash_icon_url = "https://app-builder.example/fastroid_first_icon.png";
_appconfig_splashscreen_icon_file_sha1 = "78ecb3541c17d2b608fd2a8194b817b1ff794a7c";
// The default icon hash is stored so that the first server update downloads a new icon only when
// the server's hash differs.
main._fastroid_setconfig("Splash_Icon_SHA1",_appconfig_splashscreen_icon_file_sha1);
_welcome_message = "خوشحالیم میزبان شما در وب سایت سارا نیکو هستیم...";
main._fastroid_setconfig("FastRoid_OnlineAppConfig_StartUP_URL","https://www.app-site.example/");
// The defaults also mark the menu as needing an update.
main._menu_need_to_update = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
_splash_backcolor1 = main._fastroid_getconfig("Splash_BackColor1");
_splash_backcolor2 = main._fastroid_getconfig("Splash_BackColor2");
_splash_backcolor_gradient_direction = main._fastroid_getconfig("Splash_BackColor_Gradient_Direction");
_splash_time_to_show_seconds = main._fastroid_getconfig("Splash_Time_To_Show_Seconds");
_splash_loader_number = main._fastroid_getconfig("Splash_Loader_Number");
_splash_loader_color = main._fastroid_getconfig("Splash_Loader_Color");
_splash_icon_url = main._fastroid_getconfig("Splash_Icon_URL");
_welcome_message = main._fastroid_getconfig("Welcome_Message");
 if (true) break;

case 6:
this.state = 9;
// These four values must be non-empty. The loader number and the show time are not checked here,
// but both are parsed as numbers later.
if (_splash_backcolor1.equals("") || _splash_backcolor2.equals("") || _splash_backcolor_gradient_direction.equals("") || _splash_icon_url.equals("")) { 
this.state = 8;
}if (true) break;

case 8:
// Required splash settings are missing: report and quit
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای شماره 31 - لطفا به مدیر سایت اطلاع دهید. "),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,3000);
this.state = 32;
return;
case 32:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 9:
this.state = 10;
_gd = new int[2];
_gd[(int) (0)] = main._convert_hex_color_to_int(_splash_backcolor1);
_gd[(int) (1)] = main._convert_hex_color_to_int(_splash_backcolor2);
_gdcontent = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The direction string must be the exact name of a GradientDrawable.Orientation constant, such as
// TOP_BOTTOM.
_gdcontent.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_splash_backcolor_gradient_direction),_gd);
parent.mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gdcontent.getObject()));
_filename = "";
 if (true) break;

case 10:
this.state = 15;
if ((_is_first_config_loaded_from_server).equals("")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_filename = "fastroid_first_icon.png";
main._set_image_view_from_assets(parent.mostCurrent._imageview1,_filename,anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
this.state = 15;
// Same file-name rule as the download in Update_Config_from_Server, so the saved file is found.
_filename = main._get_filename_from_url(_splash_icon_url);
main._set_image_view_from_downloaded_file(parent.mostCurrent._imageview1,_filename,anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 15:
// Center the icon and place the loading indicator below it
this.state = 16;
parent.mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (372)));
parent.mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (372)));
_screenwidth = parent.mostCurrent._activity.getWidth();
_screenheight = parent.mostCurrent._activity.getHeight();
_imageviewwidth = parent.mostCurrent._imageview1.getWidth();
_imageviewheight = parent.mostCurrent._imageview1.getHeight();
// Worked numbers: a 372 dp view on a 3x screen is 1116 pixels. On a 1440×2000 screen the image top
// is (2000 - 1116) / 2 - 28 = 414 and its left is (1440 - 1116) / 2 = 162. The 140-pixel loader
// then goes at top 414 + 1116 + 40 = 1570 and left (1440 - 140) / 2 = 650.
_top = (int) ((_screenheight-_imageviewheight)/(double)2-28);
_left = (int) ((_screenwidth-_imageviewwidth)/(double)2);
parent.mostCurrent._imageview1.setTop(_top);
parent.mostCurrent._imageview1.setLeft(_left);
_loader_width = (int) (140);
_loader_height = (int) (140);
_top = (int) (parent.mostCurrent._imageview1.getTop()+parent.mostCurrent._imageview1.getHeight()+40);
_left = (int) ((_screenwidth-_loader_width)/(double)2);
// Cleared so that page-finished events during the startup load do not hide the loader; this sub
// hides it itself at the end.
main._hide_loader = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._b4xloadingindicator1._base_resize(_loader_width,_loader_height);
parent.mostCurrent._b4xloadingindicator1._base_change_position(_top,_left);
parent.mostCurrent._b4xloadingindicator1._base_color(main._convert_hex_color_to_int(_splash_loader_color));
parent.mostCurrent._b4xloadingindicator1._base_set_animation_bynumber((int)(Double.parseDouble(_splash_loader_number)));
 if (true) break;

case 16:
this.state = 19;
if (_welcome_message.equals("0") == false && _welcome_message.equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_welcome_message),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 20;
_d1 = (long) (0);
_d2 = (long) (0);
_time_diff_ms = (long) (0);
// Start time for the show-time calculation below.
_d1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The base URL now comes from the stored FastRoid-URL row, which was written when the database
// opened.
main._config_url = main._fastroid_getconfig("FastRoid-URL");
main._webview1_initialize();
parent.mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fastroid_onlineappconfig_startup_url = "";
_fastroid_onlineappconfig_startup_url = main._fastroid_getconfig("FastRoid_OnlineAppConfig_StartUP_URL");
// The startup page loads while the WebView stays hidden, in parallel with the config update
// awaited next.
parent.mostCurrent._webviewextras.LoadUrl(_fastroid_onlineappconfig_startup_url);
main._load_menu_finished = anywheresoftware.b4a.keywords.Common.False;
// Menus are built only after the server update, so they use the freshly stored tables.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main._update_config_from_server());
this.state = 33;
return;
case 33:
this.state = 20;
_completed = (String) result[0];
;
main._load_menus();
 if (true) break;

case 20:
// Wait until the menus have finished loading
this.state = 23;
if (main._load_menu_finished==false) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 20;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 34;
return;
case 34:
this.state = 20;
;
 if (true) break;

case 23:
this.state = 24;
main._load_footer();
_d2 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_time_diff_ms = (long) (_d2-_d1);
 if (true) break;

case 24:
this.state = 27;
// Very fast starts, taking 514 ms or less, show the splash for 3 seconds.
if (_time_diff_ms<=514) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_splash_time_to_show_seconds = BA.NumberToString(3);
 if (true) break;

case 27:
this.state = 28;
_reminder_splash_time_to_show = (long) (0l);
// Remaining splash time is the show time in milliseconds minus the time already spent. A show time
// of 5 with 1800 ms spent leaves 3200 ms; 400 ms spent forces 3 seconds and leaves 2600 ms. The
// show time must be numeric.
_reminder_splash_time_to_show = (long) ((Double.parseDouble(_splash_time_to_show_seconds)*1000)-_time_diff_ms);
 if (true) break;

case 28:
this.state = 31;
if (_reminder_splash_time_to_show>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Waits only when the remainder is positive. If loading already used up the show time, the
// splash closes at once.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main._mysleep_ms(_reminder_splash_time_to_show));
this.state = 35;
return;
case 35:
this.state = 31;
_completed = (String) result[0];
;
 if (true) break;

case 31:
this.state = -1;
parent.mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._b4xloadingindicator1._hide();
parent.mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
main._cookiemanager.SetAcceptCookies(anywheresoftware.b4a.keywords.Common.True);
main._wordpress_notification_fire();
main._gamification_install_app();
main._gamification_visit_daily();
// The autohide fallback gets its interval here but stays disabled; _show_animation_loader enables
// it.
main._timer_autohide_page_loading_animation.Initialize(processBA,"Timer_AutoHide_Page_Loading_Animation",12514L);
// Set last, so page loader animations can start only after the splash is gone.
main._first_load_finished = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    }
}

// Downloads a URL and returns its cleaned HTML as the sub's result.
public static class ResumableSub_Get_HTML_From_URL extends BA.ResumableSub {
public ResumableSub_Get_HTML_From_URL(elbelia.ir.main parent,String _url) {
this.parent = parent;
this._url = _url;
}
elbelia.ir.main parent;
String _url;
httpjob _job = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;}
case 0:
this.state = 1;
_job = new httpjob();
_result = "";
_job._initialize(processBA,main._append_timestamp("GetHtmlJob"),parent.getObject());
_job._download(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 7;
return;
case 7:
this.state = 1;
_job = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_result = _job._get_result();
 if (true) break;

case 5:
this.state = 6;
// On failure the error is logged and the result stays "", which the extraction below returns as
// "".
anywheresoftware.b4a.keywords.Common.LogImpl("73735565","Error: "+_job._error_message,0);
 if (true) break;

case 6:
this.state = -1;
_result = main._extract_fastroid_content(_result);
// The job is released on both paths before the result is returned.
_job._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);return;};
if (true) break;

            }
        }
    }
}

// Requests the install score from the server when that gamification option is enabled.
public static class ResumableSub_Gamification_Install_App extends BA.ResumableSub {
public ResumableSub_Gamification_Install_App(elbelia.ir.main parent) {
this.parent = parent;
}
elbelia.ir.main parent;
String _fastroid_app_gamification_enable_gamification_score_for_install_app = "";
String _username = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_fastroid_app_gamification_enable_gamification_score_for_install_app = "";
_fastroid_app_gamification_enable_gamification_score_for_install_app = _fastroid_getconfig("FastRoid_App_Gamification_Enable_Gamification_Score_for_Install_App");
if (true) break;

case 1:
this.state = 4;
if ((_fastroid_app_gamification_enable_gamification_score_for_install_app).equals("1")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;

case 4:
this.state = 5;
;
// A NotLogin reply and any other reply both end the sub; the reply is not used further.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _get_html_from_url(_generate_fastroid_api_url("SUIAS")));
this.state = 9;
return;
case 9:
this.state = 5;
_username = (String) result[0];
;
if (true) break;

case 5:
this.state = 8;
if ((_username).equals("NotLogin")) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) return ;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

// Connects to the CafeBazaar billing service and starts the purchase of the given product.
public static class ResumableSub_FastRoid_CafeBazaar_Purchase_Command extends BA.ResumableSub {
public ResumableSub_FastRoid_CafeBazaar_Purchase_Command(elbelia.ir.main parent,String _productname) {
this.parent = parent;
this._productname = _productname;
}
elbelia.ir.main parent;
String _productname;
String _cafebazaar_enable_bill_in_app = "";
String _cafebazzar_bill_in_app_rsa_key = "";
String _vsql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _cafebazaar_productid = "";
int _retrycount = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_cafebazaar_enable_bill_in_app = "";
_cafebazzar_bill_in_app_rsa_key = "";
_cafebazaar_enable_bill_in_app = _fastroid_getconfig("CafeBazaar_Enable_Bill_in_App");
_cafebazzar_bill_in_app_rsa_key = _fastroid_getconfig("Cafebazzar_Bill_in_App_RSA_Key");
if (true) break;

case 1:
this.state = 15;
if ((_cafebazaar_enable_bill_in_app).equals("1")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_vsql = "Select * from tblProducts where CafeBazaar_ProductID = ?";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The product id must exist in tblProducts; the id from the matching row is what gets purchased.
_cursor1.setObject((android.database.Cursor)(mostCurrent._database.ExecQuery2(_vsql, new String[] {_productname})));
if (true) break;

case 4:
this.state = 14;
// If no row matches, or billing is disabled in case 1, the sub ends silently with no message.
if (_cursor1.getRowCount()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_cursor1.setPosition((int) (0));
_cafebazaar_productid = "";
_cafebazaar_productid = _cursor1.GetString("CafeBazaar_ProductID");
// Billing is rebuilt and reconnected on every command, then the sub waits 1114 ms for the
// connection.
mostCurrent._billing.Initialize().EnableSecurityCheck(_cafebazzar_bill_in_app_rsa_key).Build(processBA);
mostCurrent._billing.Connect(mostCurrent.activityBA,"Poolakey");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1114);
this.state = 16;
return;
case 16:
this.state = 7;
;
_retrycount = (int) (0);
if (true) break;

case 7:
// Retry the connection up to three times
this.state = 10;
// Acts as an if: the break leaves the while after one test, and the loop comes from state 17
// returning to state 7. Up to three reconnects run two seconds apart, each showing its attempt
// number, so a failed connection takes at most 1114 + 3 × 2000 = 7114 ms before the failure toast.
while (mostCurrent._billing.getConnection().getHasConnected()==anywheresoftware.b4a.keywords.Common.False && _retrycount<3) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,2000);
this.state = 17;
return;
case 17:
this.state = 7;
;
mostCurrent._billing.Connect(mostCurrent.activityBA,"Poolakey");
_retrycount = (int) (_retrycount+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_retrycount),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 10:
this.state = 13;
if (mostCurrent._billing.getConnection().getHasConnected()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با مارکت کافه بازار برقرار نشد. لطفا مطمئن شوید که کافه بازار در گوشی شما نصب است و در حساب کاربری خود وارد شده\u200cاید"),anywheresoftware.b4a.keywords.Common.True);
 if (true) return;

case 13:
this.state = 14;
;
// Connected, so the product goes to the purchase starter, which checks the login for
// order-creating products.
main._vvvvvvvvv7(_cafebazaar_productid);
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

	/**
	 * Buys the product linked to the page currently shown. It needs an initialised WebView and the
	 * enable flag "1", turns on status toasts and finds the product by the WebView URL in
	 * Buy_Activator_URL. With a match it rebuilds and connects billing, waits 1114 ms, reads the
	 * first row's product id and, if connected, starts the purchase. There is no reconnect, unlike
	 * the purchase-command sub. With no match the sub ends silently.
	 */
	public static class ResumableSub_FastRoid_CafeBazaar_Purchase extends BA.ResumableSub {
		public ResumableSub_FastRoid_CafeBazaar_Purchase(elbelia.ir.main parent) {
			this.parent = parent;
		}
		elbelia.ir.main parent;
		String _cafebazaar_enable_bill_in_app = "";
		String _cafebazzar_bill_in_app_rsa_key = "";
		String _vsql = "";
		SQL.CursorWrapper _cursor1 = null;
		String _cafebazaar_productid = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _cafebazaar_enable_bill_in_app = "";
                _cafebazzar_bill_in_app_rsa_key = "";
                _cafebazaar_enable_bill_in_app = main._fastroid_getconfig("CafeBazaar_Enable_Bill_in_App");
                _cafebazzar_bill_in_app_rsa_key = main._fastroid_getconfig("Cafebazzar_Bill_in_App_RSA_Key");
                continue;
            case 1:
                state = 12;
                if (mostCurrent._webview1.IsInitialized() == true && (_cafebazaar_enable_bill_in_app).equals("1")) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                _cafebazaar_showmessage = true;
                _vsql = "Select * from tblProducts where Buy_Activator_URL = ?";
                _cursor1 = new SQL.CursorWrapper();
                _cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._database.ExecQuery2(_vsql, new String[]{mostCurrent._webview1.getUrl()}));
                continue;
            case 4:
                state = 11;
                if (_cursor1.getRowCount() > 0) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                _cursor1.setPosition(0);
                mostCurrent._billing.Initialize().EnableSecurityCheck(_cafebazzar_bill_in_app_rsa_key).Build(processBA);
                mostCurrent._billing.Connect(mostCurrent.activityBA, "Poolakey");
                // give the market time to connect before checking the connection
                Common.Sleep(mostCurrent.activityBA, this, 1114);
                state = 13;
                return;
            case 7:
                state = 10;
                if (mostCurrent._billing.getConnection().getHasConnected() == false) {
                    state = 9;
                }
                continue;
            case 9:
                state = 10;
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627\u0631\u06a9\u062a \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f. \u0644\u0637\u0641\u0627 \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f \u06a9\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0627\u0633\u062a \u0648 \u062f\u0631 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647\u200c\u0627\u06cc\u062f"), true);
                return;
            case 10:
                state = 11;
                _vvvvvvvvv7(_cafebazaar_productid);
                continue;
            case 11:
                state = 12;
                continue;
            case 12:
                state = -1;
                continue;
            case 13:
                state = 7;
                _cafebazaar_productid = "";
                _cafebazaar_productid = _cursor1.GetString("CafeBazaar_ProductID");
                continue;
        }
    }
}
}

/**
 * Downloads the link with an HTTP job. On success it copies the body into internal storage, named
 * after the URL's last segment and replacing any file with that name. A failed download leaves
 * storage untouched, and the job is released on both paths.
 */
public static class ResumableSub_DownloadFile extends BA.ResumableSub {
public ResumableSub_DownloadFile(elbelia.ir.main parent, String _link) {
this.parent = parent;
this._link = _link;
}
elbelia.ir.main parent;
String _link;
httpjob _j = null;
String _filename = "";
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _j = new httpjob();
                _j._initialize(processBA, _append_timestamp("DownloadFile"), getObject());
                _j._download(_link);
                _filename = "";
                _filename = _get_filename_from_url(_link);
                Common.WaitFor("jobdone", processBA, this, _j);
                state = 5;
                return;
            case 1:
                state = 4;
                if (_j._success) {
                    state = 3;
                }
                continue;
            case 3:
                state = 4;
                _out = new File.OutputStreamWrapper();
                _out = File.OpenOutput(File.getDirInternal(), _filename, false);
                File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                _out.Close();
                continue;
            case 4:
                state = -1;
                _j._release();
                continue;
            case 5:
                state = 1;
                _j = (httpjob) result[0];
                continue;
        }
    }
}
}

/**
 * Reloads the current page on a swipe. The autohide timer is enabled first as a fallback, the
 * WebView settings are applied again, and the current URL is loaded directly on the WebView. The
 * sub then waits for the webview1_pagefinished event and clears the spinner, which
 * WebView1_PageFinished also does.
 */
public static class ResumableSub_AHSwipeToRefresh1_Refresh extends BA.ResumableSub {
public ResumableSub_AHSwipeToRefresh1_Refresh(elbelia.ir.main parent) {
this.parent = parent;
}
elbelia.ir.main parent;
String _url = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = -1;
                Common.LogImpl("71179649","refreshing",0);
                _timer_autohide_page_loading_animation.setEnabled(true);
                mostCurrent._webview1.Invalidate();
                _webview1_initialize();
                mostCurrent._webview1.LoadUrl(mostCurrent._webview1.getUrl());
                Common.WaitFor("webview1_pagefinished", processBA, this, null);
                state = 1;
                return;
            case 1:
                state = -1;
                _url = (String) result[0];
                mostCurrent._ahswipetorefresh1.setRefreshing(false);
                continue;
        }
    }
}
}

	/**
	 * Raises activity_resume for the activity it was created for. It holds that activity weakly,
	 * so a pending message does not keep a destroyed activity alive. It does nothing when that
	 * activity is no longer mostCurrent, as happens when a newer instance replaced it before the
	 * message ran.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			if (mc != mostCurrent)
				return;
			processBA.raiseEvent(mc._activity, "activity_resume", null);
		}
	}

	/**
	 * Runs activity_keypress after onKeyDown has already claimed the key. A null or true result
	 * means the key was handled. A false result for the back key finishes the activity, since the
	 * key can no longer go back to Android's default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			// unhandled back key closes the activity
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	/**
	 * When an options-menu item is tapped, raises <eventName>_click with the item's title as the
	 * sender and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	// polls until the layout has a size, then fixes it and runs afterFirstLayout once
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so the check runs again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size before the create event runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
