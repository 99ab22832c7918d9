package elbelia.ir;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import ir.cafebazaar.poolakey.b4a.B4AException;

public class main extends Activity implements B4AActivity {
    public static boolean _cafebazaar_showmessage;
    public static String _config_url = "";
    /**
     * Tracks the MENU-button toggle. Other paths that hide the menu leave it unchanged.
     */
    public static boolean _is_menu_show;
    /**
     * Set to true on both exits of _load_menus, including when the menu is disabled.
     */
    public static boolean _load_menu_finished;
    public static long _showloader_datetime1;
    public static main mostCurrent;
    public static BA processBA;

    /** Waits the given number of milliseconds, then returns to the caller. */
    public static class ResumableSub_MySleep_ms extends BA.ResumableSub {
        main parent;
        long _mili_second;

        public ResumableSub_MySleep_ms(main parent, long miliSecond) {
            this.parent = parent;
            _mili_second = miliSecond;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Runs as a state machine: state 0 starts the sleep, sets state 1 and returns. The
            // framework calls resume again when the sleep ends, state 1 sets -1, and the loop
            // exits to return to the waiting caller.
            while (true) {
                int currentState = this.state;
                if (currentState == -1) {
                    break;
                }
                if (currentState == 0) {
                    this.state = -1;
                    // Sleeps on main.mostCurrent rather than parent, so callers may pass a null
                    // parent. The cast narrows the long, so values outside int range do not keep
                    // their value.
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
            // Same state machine as ResumableSub_MySleep_ms: start the sleep in state 0, finish in
            // state 1.
            while (true) {
                int currentState = this.state;
                if (currentState == -1) {
                    break;
                }
                if (currentState == 0) {
                    this.state = -1;
                    // Seconds become milliseconds, for example 3 gives 3000. Values above about
                    // 2,147,483 seconds overflow int.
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

    public static String _load_menus() throws Exception {
        String enableMenu = _fastroid_getconfig("FastRoid_chk_Enable_Menu_for_AndroidApp");
        String menuColor = _fastroid_getconfig("FastRoid_SidebarMenu_MenuColor");
        String iconPosition = _fastroid_getconfig("FastRoid_Sidebar_Icon_Position");
        String evenColor = _fastroid_getconfig("FastRoid_Menu_Color_Background_EVEN");
        String oddColor = _fastroid_getconfig("FastRoid_Menu_Color_Background_ODD");
        // Converted once to a number string. Each label parses it back with Double.parseDouble and
        // casts it to int.
        String textColor = BA.NumberToString(_convert_hex_color_to_int(menuColor));
        // Anything other than exactly "1" disables the menu. The finished flag is still set so
        // anything waiting on it can go on.
        if (!enableMenu.equals("1")) {
            _load_menu_finished = true;
            return "";
        }
        TypefaceWrapper fontAwesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets("FontAwesome.ttf"));
        // Clears earlier items so reloading does not duplicate them.
        mostCurrent._lvmenu._clear();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._vvvvvvvvv4.ExecQuery("Select * from tblMenus"));
        // An empty table gives lastRow -1, so the loop is skipped and only the close item is
        // added.
        int lastRow = cursor.getRowCount() - 1;
        for (int row = 0; row <= lastRow; row++) {
            cursor.setPosition(row);
            String menuIcon = cursor.GetString("Menu_Icon");
            String menuText = cursor.GetString("Menu_Text");
            // Rows alternate colors: row 0 uses the even color, row 1 the odd color, and so on.
            int backgroundColor = row % 2 == 0 ? _convert_hex_color_to_int(evenColor) : _convert_hex_color_to_int(oddColor);
            String iconChar = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(menuIcon)));
            // Only "Right" and "Left" build items. Any other value adds no rows and no close item.
            if (iconPosition.equals("Right")) {
                new CSBuilder().Initialize();
                PanelWrapper itemPanel = new PanelWrapper();
                itemPanel.Initialize(mostCurrent.activityBA, "pnlItem");
                itemPanel.setHeight(mostCurrent._btnfooter1.getHeight());
                itemPanel.setWidth(mostCurrent._activity.getWidth());
                itemPanel.setColor(backgroundColor);
                LabelWrapper iconLabel = new LabelWrapper();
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
                // The text takes the left 90% and the icon sits right after it. For a width of
                // 1000, the text spans 0 to 900 and the icon spans 900 to 1000.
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
        String closeIcon = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3("f00d")));
        int closeColor;
        // Continues the row colouring after the table rows. For example, 3 rows (0 to 2) give a
        // count of 3, so the close item gets the odd color.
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
            // The fixed 9999 suffix keeps the close item's view names apart from table rows, as
            // long as the table has fewer than 9999 rows.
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
        _load_menu_finished = true;
        return "";
    }

    public static void _load_splash() throws Exception {
        // Starts the splash sequence with a null parent. It runs at once until its first wait.
        new ResumableSub_Load_Splash(null).resume(processBA, null);
    }

    public static String _vvvvvvvvv3() throws Exception {
        // Does nothing while the activity is paused.
        if (Common.IsPaused(processBA, getObject())) {
            return "";
        }
        mostCurrent._vvvvvvvvv2.IsInitialized();
        return "";
    }

    /** Reads config.dat from the assets; its first line is the config URL. */
    public static String _vvvvvvvvvv4() throws Exception {
        File.TextReaderWrapper reader = new File.TextReaderWrapper();
        reader.Initialize(File.OpenInput(File.getDirAssets(), "config.dat").getObject());
        int lineNumber = 0;
        // Reads to the end of the file but keeps only the first line. An empty file leaves
        // _config_url unchanged. The reader is closed once the end is reached.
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

    public static String _lvmenu_itemclick(int position, Object value) throws Exception {
        // The close item has no row in tblMenus, so it is handled before the lookup. The menu is
        // hidden on every click path.
        boolean isCloseItem = value.equals("\u0628\u0633\u062a\u0646 \u0645\u0646\u0648");
        int row = 0;
        if (isCloseItem) {
            mostCurrent._lvmenu._asview().setVisible(false);
            return "";
        }
        mostCurrent._lvmenu._asview().setVisible(false);
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._vvvvvvvvv4.ExecQuery2("Select * from tblMenus where Menu_Text = ?",
                        new String[]{BA.ObjectToString(value)}));
        // Only the first row with this text is used, so duplicate Menu_Text values share the first
        // row's link.
        cursor.setPosition(0);
        String menuLink = cursor.GetString("Menu_Link");
        cursor.Close();
        // Keywords are matched case-insensitively. One purchase command is issued per tblProducts
        // row whose Buy_Activator_URL equals the current page URL. No match issues none.
        if (menuLink.toUpperCase().equals("BUY_PRODUCT_OF_CURRENT_URL")) {
            SQL.CursorWrapper products = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    mostCurrent._vvvvvvvvv4.ExecQuery2("Select * from tblProducts where Buy_Activator_URL=?",
                            new String[]{mostCurrent._webview1.getUrl()}));
            int lastRow = products.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                products.setPosition(row);
                _fastroid_cafebazaar_purchase_command(products.GetString("CafeBazaar_ProductID"));
            }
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
        // Records the time just before LoadUrl. Footer-button loads do not set it.
        _showloader_datetime1 = DateTime.getNow();
        mostCurrent._vvvvvvvv7.LoadUrl(menuLink);
        return "";
    }

    public static String _menu_hide() throws Exception {
        mostCurrent._lvmenu._asview().setVisible(false);
        return "";
    }

    public static String _menu_show() throws Exception {
        mostCurrent._lvmenu._asview().setVisible(true);
        // The menu is seven footer-button heights tall and as wide as the activity.
        mostCurrent._lvmenu._asview().setHeight(mostCurrent._btnfooter1.getHeight() * 7);
        mostCurrent._lvmenu._asview().setWidth(mostCurrent._activity.getWidth());
        // Place the menu just above the footer buttons
        mostCurrent._lvmenu._asview()
                .setTop(mostCurrent._activity.getHeight()
                - (mostCurrent._lvmenu._asview().getHeight() + mostCurrent._btnfooter1.getHeight()));
        // Puts the menu above sibling views so it is not hidden behind them.
        mostCurrent._lvmenu._asview().BringToFront();
        return "";
    }

    public static Common.ResumableSubWrapper _vvvvvvvvvv5(int sec) throws Exception {
        ResumableSub_MySleep sleep = new ResumableSub_MySleep(null, sec);
        // resume runs right away up to the first Sleep, then returns. The caller gets a wrapper it
        // can wait on until the sleep ends.
        sleep.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sleep);
    }

    public static Common.ResumableSubWrapper _mysleep_ms(long miliSecond) throws Exception {
        // Same pattern as _vvvvvvvvvv5, but the delay is given in milliseconds.
        ResumableSub_MySleep_ms sleepMs = new ResumableSub_MySleep_ms(null, miliSecond);
        sleepMs.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sleepMs);
    }

    public static String _normalize_api_result_string(String result) throws Exception {
        // Only this exact marker maps to an empty string; every other value is returned unchanged.
        // A null result throws NullPointerException.
        return result.equals("@FastRoid_ES_511014@") ? "" : result;
    }

    public static String _poolakey_connectionfailed(B4AException exception) throws Exception {
        // Failure messages use the long toast and append the error text. All three Poolakey
        // handlers stay silent unless _cafebazaar_showmessage is set.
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

    public static String _process_button_click(int button) throws Exception {
        // Every button press hides the menu first, before the link is looked at.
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
        // MENU toggles based on _is_menu_show, not on the view's actual visibility.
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
        if (link.toUpperCase().equals("BUY_PRODUCT_OF_CURRENT_URL")) {
            SQL.CursorWrapper products = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    mostCurrent._vvvvvvvvv4.ExecQuery2("Select * from tblProducts where Buy_Activator_URL=?",
                            new String[]{mostCurrent._webview1.getUrl()}));
            int lastRow = products.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                products.setPosition(row);
                _fastroid_cafebazaar_purchase_command(products.GetString("CafeBazaar_ProductID"));
            }
            return "";
        }
        if (link.toUpperCase().equals("SEARCH")) {
            // A failure showing the find dialog is logged and does not propagate.
            try {
                mostCurrent._vvvvvvvv7.ShowFindDialog("\u062c\u0633\u062a\u062c\u0648", true);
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
        mostCurrent._vvvvvvvv7.LoadUrl(link);
        return "";
    }
}
