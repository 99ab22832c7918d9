package elbelia.ir;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.cafebazaar.poolakey.b4a.B4APurchaseInfo;
import ir.cafebazaar.poolakey.b4a.B4APurchaseRequest;

import thalmy.webviewxtended.xtender;

import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager;
import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieSyncManager;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class main extends Activity implements B4AActivity {
    public static String _cafebazaar_orderid = "";
    public static String _cafebazaar_producctid = "";
    public static boolean _cafebazaar_showmessage;
    public static String _config_url = "";
    public static boolean _first_load_finished;
    public static Timer _hardwatermark_timerobj;
    public static boolean _hide_loader;
    public static boolean _is_menu_show;
    public static long _last_swipe_refresh_time;
    public static String _last_url_override = "";
    public static boolean _load_menu_finished;
    public static boolean _menu_need_to_update;
    public static long _showloader_datetime1;
    public static long _showloader_datetime2;
    public static long _showloader_datetime_diff;
    public static Timer _timer_autohide_page_loading_animation;
    public static Timer _timer_page_loading_animation;
    public static Timer _timer_visitdaily;
    public static B4ACookieManager _v6;
    public static B4ACookieSyncManager _v7;
    public static int _visitdaily_sec_count;
    public static B4XViewWrapper.XUI _vv0;
    public static B4ACookieManager _vvvvvvvvvv2;
    public static String _webview_lasturl = "";
    public static String _woocommerce_orderid = "";
    public static String _woocommerce_productid = "";
    private static byte[][] bb;
    public static main mostCurrent;
    public static BA processBA;
    private static boolean processGlobalsRun;
    BA activityBA;
    public WebViewWrapper _webview1 = null;
    public WebViewExtras _vvvvvvvv7 = null;
    public DefaultWebViewClient _vvvvvvvv0 = null;
    public xtender _vvvvvvvvvv1 = null;
    public B4APayment _vvvvvvvvv2 = null;

    // Enables the first footer button linked to "BUY_Product_of_Current_URL" only when the current page has a product.
    public static String _process_buy_button_footer_enable_disable() throws Exception {
        String button1Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button1_Link");
        String button2Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button2_Link");
        String button3Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button3_Link");
        String button4Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button4_Link");
        String button5Link = _fastroid_getconfig("FastRoid_FooterBuilder_Button5_Link");
        String query = "Select * from tblProducts where Buy_Activator_URL=?";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._vvvvvvvvv4.ExecQuery2(query,
                        new String[]{String.valueOf(mostCurrent._webview1.getUrl())}));
        if (button1Link.equals("BUY_Product_of_Current_URL")) {
            if (cursor.getRowCount() > 0) {
                mostCurrent._btnfooter1.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter1.setEnabled(false);
            return "";
        }
        if (button2Link.equals("BUY_Product_of_Current_URL")) {
            if (cursor.getRowCount() > 0) {
                mostCurrent._btnfooter2.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter2.setEnabled(false);
            return "";
        }
        if (button3Link.equals("BUY_Product_of_Current_URL")) {
            if (cursor.getRowCount() > 0) {
                mostCurrent._btnfooter3.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter3.setEnabled(false);
            return "";
        }
        if (button4Link.equals("BUY_Product_of_Current_URL")) {
            if (cursor.getRowCount() > 0) {
                mostCurrent._btnfooter4.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter4.setEnabled(false);
            return "";
        }
        if (button5Link.equals("BUY_Product_of_Current_URL")) {
            if (cursor.getRowCount() > 0) {
                mostCurrent._btnfooter5.setEnabled(true);
                return "";
            }
            mostCurrent._btnfooter5.setEnabled(false);
        }
        return "";
    }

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
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.bb[3] = new byte[]{(byte) (derivedKey >>> 24), (byte) (derivedKey >>> 16),
                        (byte) (derivedKey >>> 8), (byte) derivedKey};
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

    public static String _process_globals() throws Exception {
        _vv0 = new B4XViewWrapper.XUI();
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
        _v6 = new B4ACookieManager();
        _v7 = new B4ACookieSyncManager();
        _vvvvvvvvvv2 = new B4ACookieManager();
        _webview_lasturl = "";
        _cafebazaar_showmessage = false;
        _cafebazaar_orderid = "";
        _cafebazaar_producctid = "";
        _woocommerce_productid = "";
        _woocommerce_orderid = "";
        return "";
    }

    public static String _process_html_result_from_url(String html) throws Exception {
        Common.CallSubNew2(processBA, mostCurrent._activity.getObject(), "Process_HTML_Result_from_URL_Interface", html);
        return "";
    }

    public static String _process_html_result_from_url_interface(String html) throws Exception {
        return _vvvvvvvvv0("");
    }

    // Starts a Cafe Bazaar purchase; WooCommerce orders first require a logged-in site user.
    public static String _vvvvvvvvv7(String productId) throws Exception {
        if (_is_make_woocommerce_order(productId) == 1) {
            String pageTitle = mostCurrent._vvvvvvvv7.GetTitle();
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
        mostCurrent._vvvvvvvvv2.PurchaseProduct(mostCurrent.activityBA, "Purchase", request);
        return "";
    }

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
            double bitmapWidth = (float) bitmap.getWidth();
            double bitmapHeight = (float) bitmap.getHeight();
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
            double bitmapWidth = (float) bitmap.getWidth();
            double bitmapHeight = (float) bitmap.getHeight();
            imageView.setHeight((int) ((float) imageView.getWidth() * (float) (bitmapHeight / bitmapWidth)));
        }
        imageView.SetBackgroundImageNew(bitmap.getObject());
        return "";
    }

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
        _hide_loader = true;
        mostCurrent._webview1.setVisible(false);
        mostCurrent._b4xloadingindicator1._base_resize(140.0, 140.0);
        mostCurrent._b4xloadingindicator1._base_change_position(loaderTop, (int) (loaderFreeWidth / 2.0));
        mostCurrent._b4xloadingindicator1._base_color(_convert_hex_color_to_int(loaderColor));
        mostCurrent._b4xloadingindicator1._base_set_animation_bynumber((int) Double.parseDouble(loaderNumber));
        mostCurrent._b4xloadingindicator1._vv3();
        _timer_autohide_page_loading_animation.setEnabled(true);
        return "";
    }

    public static String _timer_autohide_page_loading_animation_tick() throws Exception {
        mostCurrent._b4xloadingindicator1._v0();
        mostCurrent._webview1.setVisible(true);
        mostCurrent._webview1.BringToFront();
        mostCurrent._ahswipetorefresh1.setRefreshing(false);
        B4ACookieSyncManager.Sync();
        B4ACookieSyncManager.ResetSync();
        _timer_autohide_page_loading_animation.setEnabled(false);
        return "";
    }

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

    public static Common.ResumableSubWrapper _update_config_from_server() throws Exception {
        ResumableSub_Update_Config_from_Server resumable = new ResumableSub_Update_Config_from_Server(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public static Common.ResumableSubWrapper _update_menu_config_from_server() throws Exception {
        ResumableSub_Update_Menu_Config_from_Server resumable = new ResumableSub_Update_Menu_Config_from_Server(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public static Common.ResumableSubWrapper _update_menu_items_from_server() throws Exception {
        ResumableSub_Update_Menu_Items_from_Server resumable = new ResumableSub_Update_Menu_Items_from_Server(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public static Common.ResumableSubWrapper _update_notification_wordpress() throws Exception {
        ResumableSub_Update_Notification_WordPress resumable = new ResumableSub_Update_Notification_WordPress(null);
        resumable.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public static String _webview1_initialize() throws Exception {
        new WebViewSettings();
        String userAgent = WebViewSettings.getUserAgentString(mostCurrent._webview1.getObject())
                + "";
        WebViewSettings.setUserAgentString(mostCurrent._webview1.getObject(), userAgent);
        mostCurrent._webview1.setJavaScriptEnabled(true);
        WebViewSettings.setDOMStorageEnabled(mostCurrent._webview1.getObject(), true);
        WebViewSettings.setCacheMode(mostCurrent._webview1.getObject(), "LOAD_NO_CACHE");
        WebViewSettings.setUseWideViewPort(mostCurrent._webview1.getObject(), true);
        WebViewSettings.setLoadWithOverviewMode(mostCurrent._webview1.getObject(), true);
        if (!mostCurrent._vvvvvvvv7.IsInitialized()) {
            mostCurrent._vvvvvvvv7.Initialize(mostCurrent._webview1.getObject());
        }
        if (!mostCurrent._vvvvvvvv0.IsInitialized()) {
            mostCurrent._vvvvvvvv0.Initialize(mostCurrent.activityBA, "WebViewClient1");
            mostCurrent._vvvvvvvv7.SetWebViewClient(mostCurrent._vvvvvvvv0.getObject());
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
                mostCurrent._vvvvvvvv7.LoadUrl(url);
                return true;
            }
            return false;
        }
        _fastroid_open_url_in_browser(url);
        if (mostCurrent._vvvvvvvv7.CanGoback()) {
            mostCurrent._vvvvvvvv7.GoBackOrForward(-2);
        }
        return true;
    }

    public static void _webview1_pagefinished(String url) throws Exception {
        new ResumableSub_WebView1_PageFinished(null, url).resume(processBA, null);
    }
}
