package elbelia.ir;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.WebViewWrapper;

/**
 * Static subs reach the live activity and its views through mostCurrent, so it must be set before
 * they run.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
    ActivityWrapper _activity;
    public WebViewWrapper _webview1 = null;
    public ButtonWrapper _btnfooter1 = null;
    public ButtonWrapper _btnfooter2 = null;
    public ButtonWrapper _btnfooter3 = null;
    public ButtonWrapper _btnfooter4 = null;
    public ButtonWrapper _btnfooter5 = null;

/**
 * Builds the optional footer from config. It styles all five buttons, then sizes and places the
 * first N, where N is the button-count setting. It reads the activity's width and height, so an
 * activity that has not been sized yet gives zero-width buttons. It always returns "".
 */
public static String _load_footer() throws Exception{
TypefaceWrapper _fontawesome = new TypefaceWrapper();
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("FontAwesome.ttf"));
// Any value other than exactly "1" leaves the footer and the web view height untouched. The font
// asset is already loaded by this point either way.
if (!_fastroid_getconfig("FastRoid_FooterBuilder_Enabled").equals("1")) {
return "";
}
// the footer buttons take the bottom strip, the web view the rest
mostCurrent._webview1.setHeight(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
// All five icon codes are read even when fewer buttons are shown.
String _backgroundcolor = _fastroid_getconfig("FastRoid_FooterBuilder_BackgroundColor");
String _iconcolor = _fastroid_getconfig("FastRoid_FooterBuilder_IconColor");
String _buttoncount = _fastroid_getconfig("FastRoid_FooterBuilder_ButtonCount");
String _icon1code = _fastroid_getconfig("FastRoid_FooterBuilder_Button1_IconCode");
String _icon2code = _fastroid_getconfig("FastRoid_FooterBuilder_Button2_IconCode");
String _icon3code = _fastroid_getconfig("FastRoid_FooterBuilder_Button3_IconCode");
String _icon4code = _fastroid_getconfig("FastRoid_FooterBuilder_Button4_IconCode");
String _icon5code = _fastroid_getconfig("FastRoid_FooterBuilder_Button5_IconCode");
// The typeface and colours go on all five buttons regardless of the count, so buttons left hidden
// are styled too.
mostCurrent._btnfooter1.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter2.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter3.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter4.setTypeface(_fontawesome.getObject());
mostCurrent._btnfooter5.setTypeface(_fontawesome.getObject());
// The colour makes a number-to-string round trip and is parsed and cast back to int for each
// button.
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
// One builder serves every button; Initialize is called before each text so that no glyph carries
// over into the next button.
CSBuilder _cs = new CSBuilder();
double _activitywidth = mostCurrent._activity.getWidth();
// The width is truncated to whole pixels, so any remainder is left as a gap at the left edge. For
// example, 1000 / 3 gives 333 and lefts of 667, 334 and 1. A count that is not a number throws
// here, before any button is laid out.
int _buttonwidth = (int) (_activitywidth / Double.parseDouble(_buttoncount));
// buttons are placed from the right edge leftwards, one button width apart
if (_buttoncount.equals(BA.NumberToString(1))) {
// Chr turns the numeric code into the single glyph character shown on the button.
String _icon1 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon1code)));
// Buttons are only ever made visible here; buttons above the count keep whatever visibility they
// already had.
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
// The top is the activity height minus the button height, matching the height the web view gave
// up, so the strip fills exactly that space.
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
// The span uses the built-in FontAwesome typeface, while the button itself uses the one loaded
// from assets.
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(2))) {
String _icon1 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
// Each button after the first takes its top and width step from btnfooter1, so btnfooter1 must be
// sized before the others are placed. With width 1080 and count 4 the lefts come out as 810, 540,
// 270 and 0.
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(3))) {
String _icon1 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
String _icon3 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon3code)));
mostCurrent._btnfooter3.setVisible(true);
mostCurrent._btnfooter3.setWidth(_buttonwidth);
mostCurrent._btnfooter3.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter3.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 3);
mostCurrent._btnfooter3.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon3)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(4))) {
String _icon1 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
String _icon3 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon3code)));
mostCurrent._btnfooter3.setVisible(true);
mostCurrent._btnfooter3.setWidth(_buttonwidth);
mostCurrent._btnfooter3.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter3.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 3);
mostCurrent._btnfooter3.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon3)).PopAll().getObject()));
String _icon4 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon4code)));
mostCurrent._btnfooter4.setVisible(true);
mostCurrent._btnfooter4.setWidth(_buttonwidth);
mostCurrent._btnfooter4.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter4.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 4);
mostCurrent._btnfooter4.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon4)).PopAll().getObject()));
}
if (_buttoncount.equals(BA.NumberToString(5))) {
String _icon1 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon1code)));
mostCurrent._btnfooter1.setVisible(true);
mostCurrent._btnfooter1.setWidth(_buttonwidth);
mostCurrent._btnfooter1.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter1.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth());
mostCurrent._btnfooter1.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon1)).PopAll().getObject()));
String _icon2 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon2code)));
mostCurrent._btnfooter2.setVisible(true);
mostCurrent._btnfooter2.setWidth(_buttonwidth);
mostCurrent._btnfooter2.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter2.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 2);
mostCurrent._btnfooter2.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon2)).PopAll().getObject()));
String _icon3 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon3code)));
mostCurrent._btnfooter3.setVisible(true);
mostCurrent._btnfooter3.setWidth(_buttonwidth);
mostCurrent._btnfooter3.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter3.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 3);
mostCurrent._btnfooter3.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon3)).PopAll().getObject()));
String _icon4 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon4code)));
mostCurrent._btnfooter4.setVisible(true);
mostCurrent._btnfooter4.setWidth(_buttonwidth);
mostCurrent._btnfooter4.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter4.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 4);
mostCurrent._btnfooter4.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon4)).PopAll().getObject()));
String _icon5 = BA.ObjectToString(Common.Chr(_vvvvvvvvvv3(_icon5code)));
mostCurrent._btnfooter5.setVisible(true);
mostCurrent._btnfooter5.setWidth(_buttonwidth);
mostCurrent._btnfooter5.setTop(mostCurrent._activity.getHeight() - mostCurrent._btnfooter1.getHeight());
mostCurrent._btnfooter5.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btnfooter1.getWidth() * 5);
mostCurrent._btnfooter5.setText(BA.ObjectToCharSequence(_cs.Initialize().Append(BA.ObjectToCharSequence("")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon5)).PopAll().getObject()));
}
return "";
}
}
