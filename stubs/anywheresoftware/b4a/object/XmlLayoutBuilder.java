// Replacement for the B4A XmlLayoutBuilder library: inflates res/layout/<name>.xml into a parent
// and finds its views by their id names.
package anywheresoftware.b4a.object;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	private ViewGroup parent;

	public void LoadXmlLayout(BA ba, ViewGroup parent, String layoutName) {
		this.parent = parent;
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(layoutName, "layout", BA.packageName), parent, true);
	}

	public View GetView(BA ba, String name) {
		return parent.findViewById(ba.context.getResources().getIdentifier(name, "id", BA.packageName));
	}
}
