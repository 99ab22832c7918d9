package elbelia.ir;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.sql.SQL;
import ir.cafebazaar.poolakey.b4a.B4APayment;

import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

/**
 * Values shared across the process are static fields. View fields belong to the instance reached
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
    public static String _config_url = "";
    public static boolean _first_load_finished;
    public static boolean _hide_loader;
    public static boolean _load_menu_finished;
    public static boolean _menu_need_to_update;
    public static Timer _timer_autohide_page_loading_animation;
    public static B4ACookieManager _v6;
	public static main mostCurrent;
	public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
    public WebViewWrapper _webview1 = null;
    public WebViewExtras _vvvvvvvv7 = null;
    public SQL _vvvvvvvvv4 = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public ImageViewWrapper _imageview1 = null;
    public B4APayment _vvvvvvvvv2 = null;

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

    // Each case is one step of the sub. A return after Sleep or WaitFor suspends it, and resume is
    // later called again in the case already stored in state, with any result in result[0].
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_is_first_config_loaded_from_server = "";
_is_first_config_loaded_from_server = main._fastroid_getconfig("is_First_Config_Loaded_From_Server ");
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
// An empty value means no server config has been stored yet, so built-in defaults are used. Case
// 10 repeats this test to choose an asset icon or a downloaded one.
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
main._fastroid_setconfig("Splash_Icon_SHA1",_appconfig_splashscreen_icon_file_sha1);
_welcome_message = "خوشحالیم میزبان شما در وب سایت سارا نیکو هستیم...";
main._fastroid_setconfig("FastRoid_OnlineAppConfig_StartUP_URL","https://www.app-site.example/");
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
// Only these four values are checked. Show time, loader number and loader colour are parsed later
// without a check.
if (_splash_backcolor1.equals("") || _splash_backcolor2.equals("") || _splash_backcolor_gradient_direction.equals("") || _splash_icon_url.equals("")) { 
this.state = 8;
}if (true) break;

case 8:
// Required splash settings are missing: report and quit
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای شماره 31 - لطفا به مدیر سایت اطلاع دهید. "),anywheresoftware.b4a.keywords.Common.True);
// The pause lets the error toast stay visible before the app exits.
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
// The direction string must be the name of a GradientDrawable.Orientation constant, such as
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
// The icon is centred, then lifted by 28 raw pixels, which are not dip-scaled. For example, on a
// 1080x1920 screen with a 1116 px icon (372 dip at density 3), top = (1920-1116)/2-28 = 374 and
// left = (1080-1116)/2 = -18.
_top = (int) ((_screenheight-_imageviewheight)/(double)2-28);
_left = (int) ((_screenwidth-_imageviewwidth)/(double)2);
parent.mostCurrent._imageview1.setTop(_top);
parent.mostCurrent._imageview1.setLeft(_left);
_loader_width = (int) (140);
_loader_height = (int) (140);
// The loader is 140 px square and sits 40 px below the icon. None of these sizes are scaled by
// density.
_top = (int) (parent.mostCurrent._imageview1.getTop()+parent.mostCurrent._imageview1.getHeight()+40);
_left = (int) ((_screenwidth-_loader_width)/(double)2);
main._hide_loader = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._b4xloadingindicator1._base_resize(_loader_width,_loader_height);
parent.mostCurrent._b4xloadingindicator1._base_change_position(_top,_left);
parent.mostCurrent._b4xloadingindicator1._base_color(main._convert_hex_color_to_int(_splash_loader_color));
// Splash_Loader_Number must parse as a number. An empty or non-numeric value throws
// NumberFormatException here.
parent.mostCurrent._b4xloadingindicator1._base_set_animation_bynumber((int)(Double.parseDouble(_splash_loader_number)));
 if (true) break;

case 16:
this.state = 19;
// A welcome message of "0" works as an off switch, the same as an empty one.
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
// The load time is measured from here to case 23 and subtracted from the splash show time.
_d1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
main._config_url = main._fastroid_getconfig("FastRoid-URL");
main._webview1_initialize();
// The web view stays hidden until case 31, so the page loads behind the splash.
parent.mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fastroid_onlineappconfig_startup_url = "";
_fastroid_onlineappconfig_startup_url = main._fastroid_getconfig("FastRoid_OnlineAppConfig_StartUP_URL");
parent.mostCurrent._vvvvvvvv7.LoadUrl(_fastroid_onlineappconfig_startup_url);
// This is cleared before the config update and _load_menus run, so the wait at case 20 cannot pass
// on a value left from an earlier load. If it never becomes True, the splash never ends.
main._load_menu_finished = anywheresoftware.b4a.keywords.Common.False;
// This waits for the config update to return before the menus are loaded.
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
// Sleep(0) hands control back to the message loop on each pass, so other events can run while the
// menus load. The loop exits only once _load_menu_finished is True.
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
// A load of 514 ms or less forces a three-second splash, whatever the config says. For example,
// 400 ms elapsed gives a remainder of 3000 - 400 = 2600 ms.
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
// This is the show time minus the time spent loading, in ms. For example, a show time of "5" with
// 1200 ms elapsed leaves 3800.
_reminder_splash_time_to_show = (long) ((Double.parseDouble(_splash_time_to_show_seconds)*1000)-_time_diff_ms);
 if (true) break;

case 28:
this.state = 31;
if (_reminder_splash_time_to_show>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Waits only when the remainder at 283 is positive. If loading already used up the show time, the
// splash closes at once.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main._mysleep_ms((long) (Double.parseDouble(_splash_time_to_show_seconds))));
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
parent.mostCurrent._b4xloadingindicator1._base_hide();
parent.mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
main._v6.SetAcceptCookies(anywheresoftware.b4a.keywords.Common.True);
main._wordpress_notification_fire();
main._gamification_install_app();
main._gamification_visit_daily();
// The timer is set up only after the first load, with a 12514 ms interval.
main._timer_autohide_page_loading_animation.Initialize(processBA,"Timer_AutoHide_Page_Loading_Animation",12514L);
// This is set last, after the web view is shown and cookies are enabled.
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
_job._initialize(processBA,main._vvvvvvvvv6("GetHtmlJob"),parent.getObject());
_job._download(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the finished job, and it replaces the reference held before the wait.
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
// On failure _result stays "", so callers get "" after the cleanup below.
anywheresoftware.b4a.keywords.Common.LogImpl("73735565","Error: "+_job._error_message,0);
 if (true) break;

case 6:
this.state = -1;
// Both success and failure pass through here. The job is released before the value is returned.
_result = main._vvvvvvvvv0(_result);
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
// Any value other than exactly "1" ends the sub without a request.
if ((_fastroid_app_gamification_enable_gamification_score_for_install_app).equals("1")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;

case 4:
this.state = 5;
;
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
// A "NotLogin" reply ends the sub early.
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
// The product name is bound as a parameter, not concatenated into the SQL.
_cursor1.setObject((android.database.Cursor)(mostCurrent._vvvvvvvvv4.ExecQuery2(_vsql, new String[] {_productname})));
if (true) break;

case 4:
this.state = 14;
// If no row matches, or billing is disabled at 475, the sub ends silently with no message.
if (_cursor1.getRowCount()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Only the first matching row is used.
_cursor1.setPosition((int) (0));
_cafebazaar_productid = "";
_cafebazaar_productid = _cursor1.GetString("CafeBazaar_ProductID");
// The payment object is rebuilt on every call, with the configured RSA key for purchase checks.
mostCurrent._vvvvvvvvv2.Initialize().EnableSecurityCheck(_cafebazzar_bill_in_app_rsa_key).Build(processBA);
mostCurrent._vvvvvvvvv2.Connect(mostCurrent.activityBA,"Poolakey");
// This gives the first Connect time to finish before the status is checked.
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
// There are at most three reconnects, each after a 2000 ms pause. The worst case is 1114 + 3*2000
// = 7114 ms before giving up.
while (mostCurrent._vvvvvvvvv2.getConnection().getHasConnected()==anywheresoftware.b4a.keywords.Common.False && _retrycount<3) {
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
mostCurrent._vvvvvvvvv2.Connect(mostCurrent.activityBA,"Poolakey");
_retrycount = (int) (_retrycount+1);
// This shows the attempt number, from 1 to 3.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_retrycount),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 10:
this.state = 13;
if (mostCurrent._vvvvvvvvv2.getConnection().getHasConnected()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با مارکت کافه بازار برقرار نشد. لطفا مطمئن شوید که کافه بازار در گوشی شما نصب است و در حساب کاربری خود وارد شده\u200cاید"),anywheresoftware.b4a.keywords.Common.True);
 // If the connection still fails, the sub ends after the toast and no purchase is started.
 if (true) return;

case 13:
this.state = 14;
;
// The ID is read back from the matched row, so a purchase starts only for products listed in
// tblProducts.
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
}
