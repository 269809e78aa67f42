package com.ixvevia.dailycatholicbiblereadings;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts main as a fresh process would, and reads what the app did. */
public abstract class AppHarness {
	static final String PKG = "com.ixvevia.dailycatholicbiblereadings";

	@Before
	public void newProcess() throws Exception {
		// Resets the state main keeps per process, so each test starts as a new launch. The
		// private field is reached by name, so renaming it in main fails here with
		// NoSuchFieldException.
		main.isFirst = true;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
	}

	static void idle(long ms) {
		// Advances the paused main looper by ms and runs what falls due; idle(0) runs only what is
		// due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static main start() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		// 100 ms lets the work posted during start-up run before the test looks.
		idle(100);
		return m;
	}

	/** The log so far, a line each: "tag: message". */
	public static String log() {
		StringBuilder b = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			b.append(item.tag).append(": ").append(item.msg).append('\n');
		return b.toString();
	}

	static int count(String text) {
		// Quoted, so the text matches literally; limit -1 keeps trailing empties, so "a x b x"
		// split on "x" gives 3 parts, counted as 2.
		return log().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	/** Answers the next dialog after the app has shown it: the action gets the latest dialog. */
	static void answer(Consumer<AlertDialog> action) {
		// The 100 ms delay lets the app show its dialog first, so call this before the action that
		// shows it.
		new Handler(Looper.getMainLooper()).postDelayed(() -> action.accept((AlertDialog) ShadowDialog.getLatestDialog()), 100);
	}

	/** An ad config: placement 1 of the group that names the package, and of "all" ("none"). */
	static String adConfig(String group, String placement) {
		// Single quotes become double quotes, so group and placement must not contain a single
		// quote.
		return ("{'':{'single':[{'groups':['other.app','" + group + "'],'1':{'':'" + placement
				+ "'}}],'all':{'1':{'':'none'}}}}").replace('\'', '"');
	}

	/** Writes the ad config where main looks for it, in RandomAccessFile's encrypted format. */
	static void writeAdConfig(String json) throws Exception {
		// The first 16 bytes of a SHA-256 digest give an AES-128 key; main must derive the same
		// key to read the file.
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest("readings-2026".getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
		byte[] text = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cp/ad_settings.json");
		file.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			// The length counts the 16 leading bytes plus the cipher text, written as a big-endian
			// int.
			out.writeInt(16 + text.length);
			// Sixteen zero bytes go ahead of the cipher text, the same as the IV used to encrypt
			// it.
			out.write(new byte[16]);
			out.write(text);
		}
	}
}
