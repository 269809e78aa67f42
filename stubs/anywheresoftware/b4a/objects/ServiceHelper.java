// Replacement for the B4A runtime's ServiceHelper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** The app has no starter service, so the activity goes on at once: always true. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean whileActivity) {
			return true;
		}
	}
}
