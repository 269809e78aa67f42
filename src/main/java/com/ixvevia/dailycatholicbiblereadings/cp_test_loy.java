package com.ixvevia.dailycatholicbiblereadings;

import android.app.Activity;

// The screen's content is not part of this app's sources: it opens as a plain activity.
public class cp_test_loy extends Activity{
	/**
	 * Holds this screen only while it is resumed; null before the first resume and after every
	 * pause.
	 */
	public static cp_test_loy mostCurrent;
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
    @Override
	public void onPause() {
		super.onPause();
        mostCurrent = null;
	}
    public static Class<?> getObject() {
		return cp_test_loy.class;
	}
public static int _teststate = 0;
public static boolean _testpending = false;
public static String  _process_globals() throws Exception{
// Each call puts the test state back to zero with nothing pending.
_teststate = 0;
_testpending = false;
return "";
}
}
