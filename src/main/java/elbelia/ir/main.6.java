package elbelia.ir;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class main extends Activity implements B4AActivity {
    public static boolean _menu_need_to_update = false;
    public static String _woocommerce_productid = "";
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public SQL _vvvvvvvvv4 = null;

    /**
     * Downloads the first config from the server, stores every value in the local config
     * and rebuilds the menu and product tables.
     */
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
                        if (_l < 40 && _retrycount < 3) {
                            state = 27;
                        }
                        continue;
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
                        _fields = _fields2;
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
                        if (_l < 40) {
                            state = 35;
                        }
                        continue;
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
                        main.mostCurrent._vvvvvvvvv4.ExecNonQuery(_vsql);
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
                        main.mostCurrent._vvvvvvvvv4.ExecNonQuery2(_vsql,
                                Common.ArrayToList(new Object[] {_menu_icon, _menu_text, _menu_link}));
                        continue;
                    case 69:
                        state = 102;
                        continue;
                    case 70:
                        state = 71;
                        main._fastroid_setconfig("Server_Menu_Version", _server_menu_config_version);
                        continue;
                    case 71:
                        state = 74;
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
                        main.mostCurrent._vvvvvvvvv4.ExecNonQuery(_vsql);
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
                        main._woocommerce_productid = "";
                        _buy_activator_url = "";
                        _enable_sell_this_product = main._normalize_api_result_string(_fields[0]);
                        _is_consumable_product = main._normalize_api_result_string(_fields[1]);
                        _make_woocommerce_order = main._normalize_api_result_string(_fields[2]);
                        _cafebazaar_productid = main._normalize_api_result_string(_fields[3]);
                        main._woocommerce_productid = main._normalize_api_result_string(_fields[4]);
                        _buy_activator_url = main._normalize_api_result_string(_fields[5]);
                        _vsql = "Insert Into tblProducts (Enable_Sell_this_Product, is_Consumable_Product , Make_Woocommerce_Order , CafeBazaar_ProductID, Woocommerce_ProductID, Buy_Activator_URL) VALUES (?, ?, ?, ?, ?, ?)";
                        main.mostCurrent._vvvvvvvvv4.ExecNonQuery2(_vsql, Common.ArrayToList(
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
                        if (!_splash_icon_sha1.equals(_splash_icon_sha1_old)) {
                            state = 88;
                        }
                        continue;
                    case 88:
                        state = 89;
                        _j = new httpjob();
                        _link = _splash_icon_url;
                        _j._initialize(main.processBA, main._vvvvvvvvv6("DownloadFile"), main.getObject());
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
                        _fields2 = Regex.Split(_delimiter_fields, _all_first_config_values);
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
}
