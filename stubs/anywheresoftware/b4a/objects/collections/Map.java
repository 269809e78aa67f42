// Replacement for the B4A runtime's Map: a wrapper over a MyMap (a HashMap).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.HashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends HashMap<Object, Object> {
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}
}
