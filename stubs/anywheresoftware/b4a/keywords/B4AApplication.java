// Replacement for the B4A runtime's Application keywords that this app calls.
package anywheresoftware.b4a.keywords;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getLabelName() {
		Context c = BA.applicationContext;
		return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
	}
}
