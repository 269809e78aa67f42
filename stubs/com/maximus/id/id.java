// Replacement for the B4A dialogs library's InputList1: a modal list that returns the index
// picked, or -3 (cancel) when it is closed without a pick.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	public static int InputList1(List items, String title, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title)
				.setItems(texts, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						result[0] = which;
					}
				}).create();
		return Msgbox.showModal(dialog, result);
	}
}
