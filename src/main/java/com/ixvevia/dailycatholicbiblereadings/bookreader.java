package com.ixvevia.dailycatholicbiblereadings;

import android.app.Activity;

// The screen's content is not part of this app's sources: it opens as a plain activity.
public class bookreader extends Activity{
	/**
	 * Holds this screen only while it is resumed; null before the first resume and after every
	 * pause.
	 */
	public static bookreader mostCurrent;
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
		return bookreader.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
