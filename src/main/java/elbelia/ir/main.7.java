package elbelia.ir;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.cafebazaar.poolakey.b4a.B4APurchaseInfo;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	
public SQL _vvvvvvvvv4 = null;
public B4APayment _vvvvvvvvv2 = null;
public static boolean _cafebazaar_showmessage;
public static String _woocommerce_productid = "";
public static String _woocommerce_orderid = "";
public static String _cafebazaar_producctid = "";
public static String _cafebazaar_orderid = "";
public static Timer _timer_visitdaily;
public static int _visitdaily_sec_count;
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
parent._cafebazaar_producctid = _purchaseinfo.getProductId();
parent._cafebazaar_orderid = _purchaseinfo.getOrderId();
_vsql = "Select * from tblOrders where CafeBazaar_OrderID = ?";
_cursor0 = new SQL.CursorWrapper();
_cursor0 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.mostCurrent._vvvvvvvvv4.ExecQuery2(_vsql,new String[]{String.valueOf(parent._cafebazaar_orderid)}));
_vsql = "Select * from tblProducts where CafeBazaar_ProductID = ?";
_cursor1 = new SQL.CursorWrapper();
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.mostCurrent._vvvvvvvvv4.ExecQuery2(_vsql,new String[]{String.valueOf(parent._cafebazaar_producctid)}));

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
parent.mostCurrent._vvvvvvvvv2.ConsumeProduct(main.mostCurrent.activityBA,"Consume",_purchaseinfo.getPurchaseToken());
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
parent.mostCurrent._vvvvvvvvv2.ConsumeProduct(main.mostCurrent.activityBA,"Consume",_purchaseinfo.getPurchaseToken());
if (true) break;

case 38:
this.state = 39;
_vsql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , ? , ? , ?)";
parent.mostCurrent._vvvvvvvvv4.ExecNonQuery2(_vsql,Common.ArrayToList(new Object[]{parent._cafebazaar_producctid,parent._woocommerce_productid,_userid,parent._cafebazaar_orderid,parent._woocommerce_orderid,BA.NumberToString(0)}));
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
_cafebazaar_bia_api_url = parent._generate_fastroid_cafebazaaraddon_api_url_5param("SPWPFU","pid",parent._woocommerce_productid,"uid",_userid,"cbpi",parent._cafebazaar_producctid,"cboi",parent._cafebazaar_orderid);
Common.WaitFor("complete", main.processBA, this, parent._get_html_from_url(_cafebazaar_bia_api_url));
this.state = 57;
return;

case 43:
this.state = 54;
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
parent.mostCurrent._vvvvvvvvv2.ConsumeProduct(main.mostCurrent.activityBA,"Consume",_purchaseinfo.getPurchaseToken());
if (true) break;

case 50:
this.state = 51;
_vsql = "Insert Into tblOrders (CafeBazaarProdeuctID , Woocommerce_ProductID , UserID , CafeBazaar_OrderID , Woocommerce_OrderID ,isConsumed) VALUES (? , ? , ? , ? , ? , ?)";
parent.mostCurrent._vvvvvvvvv4.ExecNonQuery2(_vsql,Common.ArrayToList(new Object[]{parent._cafebazaar_producctid,parent._woocommerce_productid,_userid,parent._cafebazaar_orderid,parent._woocommerce_orderid,BA.NumberToString(0)}));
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
public static class ResumableSub_MySleep extends BA.ResumableSub {
public ResumableSub_MySleep(elbelia.ir.main parent,int _sec) {
this.parent = parent;
this._sec = _sec;
}
elbelia.ir.main parent;
int _sec;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,_sec*1000);
this.state = 1;
return;
case 1:
this.state = -1;
Common.ReturnFromResumableSub(this, null);
if (true) break;

            }
        }
    }
}
public static class ResumableSub_MySleep_ms extends BA.ResumableSub {
public ResumableSub_MySleep_ms(elbelia.ir.main parent,long _mili_second) {
this.parent = parent;
this._mili_second = _mili_second;
}
elbelia.ir.main parent;
long _mili_second;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (_mili_second));
this.state = 1;
return;
case 1:
this.state = -1;
Common.ReturnFromResumableSub(this, null);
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
_visitdaily_sec_count = (int) (parent._visitdaily_sec_count+1);
_fastroid_app_gamification_min_time_second_for_get_visit_daily_score = "";
_fastroid_app_gamification_min_time_second_for_get_visit_daily_score = parent._fastroid_getconfig("FastRoid_APP_Gamification_Min_Time_Second_for_Get_Visit_Daily_Score");

case 1:
this.state = 8;
if (_visitdaily_sec_count>=Double.parseDouble(_fastroid_app_gamification_min_time_second_for_get_visit_daily_score)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", main.processBA, this, parent._get_html_from_url(parent._generate_fastroid_api_url("SUIAS")));
this.state = 9;
return;
case 9:
this.state = 4;
_result = (String) result[0];
parent._timer_visitdaily.setEnabled(anywheresoftware.b4a.keywords.Common.False);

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
}
