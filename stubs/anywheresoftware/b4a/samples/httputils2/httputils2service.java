// Replacement for B4A's HttpUtils2 service module: this app only runs its process globals, and
// none of its jobs makes a request.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}
}
