// Replacement for the B4A JavaObject library's members that this app calls: a handle on the
// current activity whose public methods are called by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class JavaObject {
	private Object target;

	/** The current activity, or the context where no activity is current. */
	public void InitializeContext(BA ba) {
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		target = current != null && current.activity != null ? current.activity : ba.context;
	}

	/**
	 * Name and arity pick the method; JavaObject also checks types.
	 */
	public Object RunMethod(String name, Object[] args) throws Exception {
		int count = args == null ? 0 : args.length;
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == count) {
				try {
					return m.invoke(target, args == null ? new Object[0] : args);
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(target.getClass().getName() + "." + name);
	}
}
