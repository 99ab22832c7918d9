/*
 * Scales the general variant of this layout by setting a scale rate of 0.3 and then scaling every
 * view in the supplied map.
 */
package elbelia.ir.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_loader_animations {
public static void LS_general (BA ba, View _view, LayoutValues _lv, Map _宏定义标识, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception {
// The rate is set first, through a static LayoutBuilder call, so that the scaleAll call below uses
// 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
