// Replacement for the B4A runtime's ActivityWrapper: the activity's BALayout, with LoadLayout,
// which inflates res/layout/<name>.xml and binds each view to the activity's field _<id name>.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName);
	}

	public CharSequence getTitle() {
		return ((Activity) getObject().getContext()).getTitle();
	}

	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		BALayout vg = getObject();
		Resources res = ba.context.getResources();
		int first = vg.getChildCount();
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(layoutFile, "layout", BA.packageName), vg, true);
		for (int i = first; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			if (lp.width == BALayout.LayoutParams.MATCH_PARENT)
				lp.width = vg.getWidth();
			if (lp.height == BALayout.LayoutParams.MATCH_PARENT)
				lp.height = vg.getHeight();
			String name = res.getResourceEntryName(v.getId());
			ViewWrapper<View> wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
			wrapper.setObject(v);
			wrapper.innerInitialize(ba, name);
		}
	}
}
