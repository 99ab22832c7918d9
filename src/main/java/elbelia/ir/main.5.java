package elbelia.ir;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import barxdroid.NotificationBuilder.NotificationBuilder;

import de.amberhome.strefresh.AHSwipeToRefresh;
import java.util.Arrays;

import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager;
import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieSyncManager;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class main extends Activity implements B4AActivity{
	public static boolean _hide_loader;
	public static long _showloader_datetime1;
	public static long _showloader_datetime2;
	public static long _showloader_datetime_diff;
	public static Timer _timer_autohide_page_loading_animation;
	public static B4ACookieSyncManager _cookiesyncmanager;
	public static main mostCurrent;
	public static BA processBA;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras1 = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public b4xloadingindicator _b4xloadingindicator1 = null;
public de.amberhome.strefresh.AHSwipeToRefresh _ahswipetorefresh1 = null;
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
public static boolean _webviewclient1_overrideurl(String _url) throws Exception{
_showloader_datetime1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_show_animation_loader();
// Downloadable links are handed to the external browser instead of the WebView
if (_url.contains("?md5") || _fastroid_is_url_downloadabale(_url)) { 
_fastroid_open_url_in_browser(_url);
mostCurrent._webviewextras1.GoBackOrForward((int) (-2));
mostCurrent._b4xloadingindicator1._hide();
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.BringToFront();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _webviewclient1_pagefinished(String _url) throws Exception{
mostCurrent._ahswipetorefresh1.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
_timer_autohide_page_loading_animation.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xloadingindicator1._hide();
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.BringToFront();
B4ACookieSyncManager.Sync();
B4ACookieSyncManager.ResetSync();
B4ACookieManager.GetCookie(_url);
final String _title = mostCurrent._webviewextras1.GetTitle();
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
		getWindow().setFlags(8192, 8192);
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

	public static class ResumableSub_WebView1_PageFinished extends BA.ResumableSub {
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
						_title = main.mostCurrent._webviewextras1.GetTitle();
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
						Common.WaitFor("complete", main.processBA, this, main._mysleep_ms(_splash_time_to_show_seconds));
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

	public static class ResumableSub_Update_Menu_Items_from_Server extends BA.ResumableSub {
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
						main.mostCurrent._sql1.ExecNonQuery2(_vsql,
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
						main.mostCurrent._sql1.ExecNonQuery(_vsql);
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

	public static class ResumableSub_Update_Config_from_Server extends BA.ResumableSub {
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
	}
}
