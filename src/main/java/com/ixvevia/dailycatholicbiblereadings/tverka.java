/*
 * Returns the running app's package name, read from the context of the BA passed in.
 */
package com.ixvevia.dailycatholicbiblereadings;

import anywheresoftware.b4a.BA;

public class tverka {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _get_packagen(BA _ba) throws Exception{
return _ba.context.getPackageName();
}
}
