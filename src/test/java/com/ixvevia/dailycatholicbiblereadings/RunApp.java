/*
 * Launches main with an ACTION_MAIN launcher intent instead of the bare build used by
 * AppHarness.start, then runs its looper for 3 s. It then prints the log and draws the window's
 * decor view into an ARGB bitmap saved as a PNG.
 */
package com.ixvevia.dailycatholicbiblereadings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does, lets it run a few seconds, prints its log and writes target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
	@Test
	public void run() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(
				org.robolectric.RuntimeEnvironment.getApplication(), main.class);
		main activity = Robolectric.buildActivity(main.class, launcher).setup().get();
		// This class does not extend AppHarness, so main's process flags are not reset before the
		// launch.
		AppHarness.idle(3000);
		System.out.print(AppHarness.log());
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out; a width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			// PNG ignores the quality value of 100. The target directory must already exist, or
			// the stream fails to open.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/main.png");
	}
}
