package elbelia.ir;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.strefresh.AHSwipeToRefresh;
import ir.cafebazaar.poolakey.b4a.B4APayment;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static boolean _cafebazaar_showmessage;
	public static Timer _timer_autohide_page_loading_animation;
	public WebViewWrapper _webview1 = null;
	public SQL _sql = null;
	public AHSwipeToRefresh _ahswipetorefresh1 = null;
	public B4APayment _payment = null;

	/**
	 * Purchase flow as a resumable state machine. It reads the billing config, looks up the
	 * product whose Buy_Activator_URL equals the page now shown, connects to the market, waits,
	 * then starts the purchase. Each return suspends the flow, and resume picks up at the state
	 * set just before it.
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
                // Any config value other than "1", including an empty one, ends the flow here
                // without touching the database.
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
                // The current URL is passed as a bound parameter, so the lookup needs an exact
                // string match.
                _cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql.ExecQuery2(_vsql, new String[]{mostCurrent._webview1.getUrl()}));
                continue;
            case 4:
                state = 11;
                // With no matching row, nothing is shown and the flow just ends.
                if (_cursor1.getRowCount() > 0) {
                    state = 6;
                }
                continue;
            case 6:
                state = 7;
                // The cursor is positioned before the sleep, and the product id is read from it
                // only after resuming, in state 13.
                _cursor1.setPosition(0);
                mostCurrent._payment.Initialize().EnableSecurityCheck(_cafebazzar_bill_in_app_rsa_key).Build(processBA);
                mostCurrent._payment.Connect(mostCurrent.activityBA, "Poolakey");
                // give the market time to connect before checking the connection
                Common.Sleep(mostCurrent.activityBA, this, 1114);
                // State 13 runs first on resume and then falls through to the connection check in
                // state 7.
                state = 13;
                return;
            case 7:
                state = 10;
                if (mostCurrent._payment.getConnection().getHasConnected() == false) {
                    state = 9;
                }
                continue;
            case 9:
                state = 10;
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627\u0631\u06a9\u062a \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f. \u0644\u0637\u0641\u0627 \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f \u06a9\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0627\u0633\u062a \u0648 \u062f\u0631 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647\u200c\u0627\u06cc\u062f"), true);
                return;
            case 10:
                state = 11;
                // The product id was filled in state 13, so it is empty only if the
                // CafeBazaar_ProductID column is empty.
                _start_purchase(_cafebazaar_productid);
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
                // The sub itself is the job target, so the jobdone wait below resumes it with this
                // job as result[0].
                _j._initialize(processBA, _get_job_name("DownloadFile"), getObject());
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
                // Append is false, so an existing file with the same name in the internal dir is
                // overwritten.
                _out = File.OpenOutput(File.getDirInternal(), _filename, false);
                File.Copy2(_j._getinputstream().getObject(), _out.getObject());
                _out.Close();
                continue;
            case 4:
                state = -1;
                // Reached on both success and failure, so the job is always released.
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
                // The WebView is re-initialized before the reload, so its setup applies to the
                // refreshed page as well.
                _webview1_initialize();
                mostCurrent._webview1.LoadUrl(mostCurrent._webview1.getUrl());
                // The sender is null, so the next page-finished event from any load resumes this
                // and stops the spinner.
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

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			// The activity is held weakly so a pending message does not keep a destroyed activity
			// alive.
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main mc = mostCurrent;
			// Runs only if this activity is still the current one. A stale resume from an older
			// instance is dropped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			if (mc != mostCurrent)
				return;
			processBA.raiseEvent(mc._activity, "activity_resume", null);
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, so the key is consumed.
			if (res == null || res == true) {
				return true;
			}
			// unhandled back key closes the activity
			if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and the handler name is eventName +
			// "_click".
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			// Always reports the click as consumed.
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
			if (mostCurrent.layout.getWidth() == 0) {
				// Re-posts every 5 ms with no retry limit until the width is non-zero.
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, so later layout passes keep
			// this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
