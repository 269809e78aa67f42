package com.ixvevia.dailycatholicbiblereadings;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// The service's work is not part of this app's sources: main sets its state and starts it.
public class cp_firststart_loy extends Service{
    @Override
	public IBinder onBind(Intent intent) {
		// No binding is offered, so the service can only be started, not bound.
		return null;
	}
    public static Class<?> getObject() {
		return cp_firststart_loy.class;
	}
public static boolean _firststart_ad_pending = false;
public static boolean _firststart_done = false;
public static int _firststart_state = 0;
public static String  _process_globals() throws Exception{
// Puts the three flags back to their start values: no ad pending, first start not done, state
// zero.
_firststart_ad_pending = false;
_firststart_done = false;
_firststart_state = 0;
return "";
}
}
