package elbelia.ir;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Timer;

import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APayment;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
	public static BA processBA;
	public static String _cafebazaar_producctid = "";
	public static String _config_url = "";
	public static Timer _timer_visitdaily;
	public static long _visit_daily_time = 0L;
	public static String _woocommerce_orderid = "";
	public static String _woocommerce_productid = "";
	public B4APayment _billing = null;

	public static String  _consume_consumefailed(B4AException _b4aexception) throws Exception{
		String _configvalue = "";
		int _makewoocomerceorder = 0;
		String _sql = "";
		_configvalue = _fastroid_getconfig("UserID");
		_makewoocomerceorder = _is_make_woocommerce_order(_cafebazaar_producctid);
		// A product with Make_Woocommerce_Order 0, or no tblProducts row at all, is stored with
		// Woocommerce_OrderID "-1". The static field keeps that "-1" until something assigns it
		// again.
		if (_makewoocomerceorder==0) { 
			_woocommerce_orderid = BA.NumberToString(-1);
		};
		// This row is written even though consumption failed; isConsumed "0" is what tells it
		// apart from the success path.
		_sql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , 'vCafeBazaar_OrderID' , ? , ?)";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_cafebazaar_producctid,_woocommerce_productid,_configvalue,_woocommerce_orderid,"0"}));
		return "";
	}
	public static String  _consume_consumesucceed() throws Exception{
		String _configvalue = "";
		int _makewoocomerceorder = 0;
		String _sql = "";
		_configvalue = _fastroid_getconfig("UserID");
		_makewoocomerceorder = _is_make_woocommerce_order(_cafebazaar_producctid);
		// Same rule as the failed path: without a WooCommerce order flag, the order id is recorded
		// as "-1".
		if (_makewoocomerceorder==0) { 
			_woocommerce_orderid = BA.NumberToString(-1);
		};
		_sql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , 'vCafeBazaar_OrderID' , ? , ?)";
		// The only difference from the failed path here is isConsumed "1", followed by the
		// confirmation dialog.
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_cafebazaar_producctid,_woocommerce_productid,_configvalue,_woocommerce_orderid,"1"}));
		anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("سفارش با موفقیت ثبت شد"),BA.ObjectToCharSequence("از سفارش شما متشکریم"),processBA);
		return "";
	}
	/**
	 * "#FF8800" and "FF8800" both give ARGB(255, 255, 136, 0). Any other length after the "#" is
	 * stripped returns 0.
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
	public static String  _database_initialize() throws Exception{
		anywheresoftware.b4a.sql.SQL _sql = null;
		// the bundled database is copied out of the assets on first start
		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fastroid.db")==anywheresoftware.b4a.keywords.Common.False) { 
			anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fastroid.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fastroid.db");
		};
		_sql = new anywheresoftware.b4a.sql.SQL();
		// The previous handle is closed before being replaced, so only one open connection is
		// kept.
		mostCurrent._database.Close();
		mostCurrent._database = _sql;
		// Initialize is called with create set to False, so the file must already exist; the asset
		// copy above ensures that. The copy only happens when the file is absent, so existing
		// orders and configs survive restarts.
		_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fastroid.db",anywheresoftware.b4a.keywords.Common.False);
		// CREATE TABLE IF NOT EXISTS makes this safe to run on every start.
		_fastroid_createdatabase();
		// The database is assigned and initialized before this call, so the IsInitialized check in
		// _fastroid_setconfig passes and the two methods do not call each other in a loop.
		_fastroid_setconfig("FastRoid-URL",_config_url);
		return "";
	}
	public static void  _download_file(String _url) throws Exception{
new ResumableSub_DownloadFile(null,_url).resume(processBA, null);
	}
	public static String  _fastroid_cafebazaar_initialize() throws Exception{
		String _data = "";
		String _myrsakey = "";
		_data = _fastroid_getconfig("CafeBazaar_Enable_Bill_in_App");
		_myrsakey = _fastroid_getconfig("Cafebazzar_Bill_in_App_RSA_Key");
		// Billing is set up only when the config value is exactly "1". Connect raises its events
		// with the "Poolakey" prefix.
		if ((_data).equals("1")) { 
			mostCurrent._billing.Initialize().EnableSecurityCheck(_myrsakey).Build(processBA);
			mostCurrent._billing.Connect(mostCurrent.activityBA,"Poolakey");
		};
		return "";
	}
public static void  _fastroid_cafebazaar_purchase() throws Exception{
new ResumableSub_FastRoid_CafeBazaar_Purchase(null).resume(processBA, null);
}
public static void  _fastroid_cafebazaar_purchase_command(String _productid) throws Exception{
new ResumableSub_FastRoid_CafeBazaar_Purchase_Command(null,_productid).resume(processBA, null);
}
	public static String  _fastroid_createdatabase() throws Exception{
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblConfigs (ConfigName TEXT , ConfigValue Text)");
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblMenus (Menu_Icon TEXT , Menu_Text Text , Menu_Link Text )");
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblProducts (Enable_Sell_this_Product INT ,\tis_Consumable_Product INT , Make_Woocommerce_Order INT , CafeBazaar_ProductID TEXT , Woocommerce_ProductID TEXT , Buy_Activator_URL TEXT )");
		mostCurrent._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tblOrders (CafeBazaarProdeuctID TEXT , Woocommerce_ProductID TEXT , UserID INT , CafeBazaar_OrderID TEXT , Woocommerce_OrderID TEXT ,isConsumed TEXT)");
		return "";
	}
	public static String  _fastroid_getconfig(String _configname) throws Exception{
		String _sql = "";
		anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
		int _i = 0;
		String _result = "";
		// The database opens lazily on the first config read. An unknown config name returns "".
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
	public static String  _fastroid_handletellink(String _link) throws Exception{
		String _phonenumber = "";
		anywheresoftware.b4a.objects.IntentWrapper _callintent = null;
		// substring(4) drops the "tel:" prefix, so the link must be at least 4 characters long.
		// Only digits and "+" are kept: "tel:+98 (21) 555" becomes "+9821555".
		_phonenumber = _link.substring((int) (4));
		_phonenumber = anywheresoftware.b4a.keywords.Common.Regex.Replace("[^0-9+]","",_phonenumber);
		if (_phonenumber.length()>0) { 
			_callintent = new anywheresoftware.b4a.objects.IntentWrapper();
			// ACTION_CALL dials directly instead of opening the dialer, which requires the
			// CALL_PHONE permission on Android.
			_callintent.Initialize("android.intent.action.CALL","tel:"+_phonenumber);
			anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_callintent.getObject()));
		}else {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره تلفن غیرمعتبر است"),anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}
	public static boolean  _fastroid_is_url_downloadabale(String _myurl) throws Exception{
		String[] _couterlist = null;
		String _key = "";
		_couterlist = new String[(int) (0)];
		java.util.Arrays.fill(_couterlist,"");
		// Matching uses contains, not endsWith, and lowercases the URL first. An extension
		// anywhere in it counts: ".../view?f=Report.PDF&x=1" returns true.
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
	public static String  _fastroid_open_url_in_browser(String _urls) throws Exception{
		anywheresoftware.b4a.objects.IntentWrapper _in = null;
		_in = new anywheresoftware.b4a.objects.IntentWrapper();
		_in.Initialize(_in.ACTION_VIEW,_urls);
		anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
		return "";
	}
	public static String  _fastroid_setconfig(String _configname,String _configvalue) throws Exception{
		String _sql = "";
		if (mostCurrent._database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
			_database_initialize();
		};
		// Deleting before inserting keeps at most one row per ConfigName.
		_sql = "Delete from tblConfigs where ConfigName = ?";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_configname}));
		_sql = "Insert Into tblConfigs (ConfigName, ConfigValue) VALUES (? , ?)";
		mostCurrent._database.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_configname,_configvalue}));
		return "";
	}
public static void  _gamification_install_app() throws Exception{
new ResumableSub_Gamification_Install_App(null).resume(processBA, null);
}
	public static String  _gamification_visit_daily() throws Exception{
		String _mintime = "";
		if (_fastroid_getconfig("FastRoid_APP_Gamification_Score_for_Visit_Daily_App_Enabled").equals("1")==anywheresoftware.b4a.keywords.Common.False) { 
			if (true) return "";};
		// The timer ticks every 1000 ms and raises TimerVisitDaily events. It only starts when the
		// daily-visit flag is "1".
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
	public static String  _generate_fastroid_cafebazaaraddon_api_url_2param(String _actionname,String _parmterid1,String _paramvalue1) throws Exception{
		String _url = "";
		if ((_config_url).equals("https://www.app-portal.example/")) { 
			_config_url = "https://www.app-portal.example/";
		};
		_url = "";
		// Parameter names and values are appended exactly as passed.
		_url = _config_url+"/?frpcbbia="+_actionname+"&"+_parmterid1+"="+_paramvalue1;
		_url = _url.replace("//?frpcbbia=","/?frpcbbia=");
		if (true) return _url;
		return "";
	}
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
	public static String  _append_timestamp(String _name) throws Exception{
		// The suffix is the current time in milliseconds, so two calls within the same millisecond
		// return the same name.
		if (true) return _name+"_"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow());
		return "";
	}
	/**
	 * Returns everything after the last "/", including any query string: ".../a.pdf?x=1" gives
	 * "a.pdf?x=1". A trailing slash gives "", and a string with no slash is returned unchanged.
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
	public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _get_html_from_url(String _url) throws Exception{
        ResumableSub_Get_HTML_From_URL res = new ResumableSub_Get_HTML_From_URL(null, _url);
        res.resume(processBA, null);
        return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), res);
}
	public static String  _extract_fastroid_content(String _htmls) throws Exception{
		int _startpos = 0;
		int _endpos = 0;
		String _result = "";
		_startpos = _htmls.indexOf("/110/FastRoidBegin/");
		_endpos = _htmls.indexOf("/583/FastRoidEnd/");
		// A missing marker, or an end marker that comes before the start marker, gives an empty
		// string rather than an exception.
		if (_startpos==-1 || _endpos==-1 || _startpos>=_endpos) { 
			if (true) return "";
		};
		// skip past the start marker
		_startpos = (int) (_startpos+19);
		// 19 is the length of "/110/FastRoidBegin/", so the start marker is dropped; substring
		// stops before _endpos, so the end marker is left out too. For
		// "x/110/FastRoidBegin/abc/583/FastRoidEnd/" the result is "abc".
		_result = _htmls.substring(_startpos,_endpos);
		if (true) return _result;
		return "";
	}
	/**
	 * A fresh, unopened SQL object is created here; _database_initialize later closes it and
	 * replaces it with the opened one.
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
	 * The letter o/O is read as zero before parsing, so "fO" gives 240. An empty string gives 255,
	 * and an unparsable string gives 0.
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
	 * Returns 0 when no product matches; only the first matching row is read.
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
}
