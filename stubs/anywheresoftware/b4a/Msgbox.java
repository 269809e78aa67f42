// Replacement for the B4A runtime's Msgbox: shows a dialog modally. The caller blocks until the
// dialog is answered, while this class takes and dispatches the main queue's messages itself.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	/** Shows the dialog and returns result[0] once the dialog is gone; its listeners set result[0]. */
	public static int showModal(Dialog dialog, int[] result) {
		Dialog outer = visible;
		visible = dialog;
		dialog.show();
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (dialog.isShowing()) {
				if (queue.isIdle()) {
					SystemClock.sleep(10);
					continue;
				}
				Message msg = (Message) next.invoke(queue);
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			visible = outer;
		}
		return result[0];
	}

	public static void dismiss(boolean closeAll) {
		if (visible != null)
			visible.dismiss();
	}
}
