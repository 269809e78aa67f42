/*
 * Keeps view helpers shared by the process: a package-manager wrapper made when the process
 * globals are set up, the device's SDK level, and button ripples built from main's colours.
 */
package com.ixvevia.dailycatholicbiblereadings;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class kuler {
public static PackageManagerWrapper _packagemanager = null;
public static String  _process_globals() throws Exception{
_packagemanager = new PackageManagerWrapper();
return "";
}
public static int  _getsdkversion(BA _ba) throws Exception{
return Build.VERSION.SDK_INT;
}
// the pressed colour ripples over the button colour
public static String  _applyripple(BA _ba,ConcreteViewWrapper _view) throws Exception{
// RippleDrawable needs API 21 or higher. With a null mask, the ripple is drawn over the full
// bounds of the button-colour layer.
_view.getObject().setBackground(new RippleDrawable(ColorStateList.valueOf(main._btn_pressed_color),new ColorDrawable(main._btn_color),null));
return "";
}
}
