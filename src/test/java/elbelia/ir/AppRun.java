package elbelia.ir;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import ir.cafebazaar.poolakey.b4a.B4APayment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its host would: the site's server stand-in on the address config.dat names,
 * a new process (the app's statics as Android leaves them in a new one), the activity started,
 * and the main looper run in real time.
 */
final class AppRun {
	static final Path SITE = Path.of(System.getProperty("site.dir", "stubs/site"));
	private static Process server;
	static Path records;

	/** Starts the server stand-in on a copy of its data, changed by edit. */
	static void startServer(UnaryOperator<String> edit) throws Exception {
		stopServer();
		Path dir = Files.createTempDirectory("site");
		Path data = dir.resolve("site.json");
		Files.writeString(data, edit.apply(Files.readString(SITE.resolve("site.json"))));
		Files.copy(SITE.resolve("splash_icon.png"), dir.resolve("splash_icon.png"));
		records = dir.resolve("records.jsonl");
		server = new ProcessBuilder("python3", SITE.resolve("server.py").toString(), "--data", data.toString(),
				"--records", records.toString()).redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		if (line == null || !line.startsWith("listening")) throw new IllegalStateException("server: " + line);
	}

	static void startServer() throws Exception {
		startServer(s -> s);
	}

	static void stopServer() throws Exception {
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}

	static List<String> records() throws Exception {
		return new File(records.toString()).exists() ? Files.readAllLines(records) : List.of();
	}

	/** The app's statics as a new process has them. */
	static void newProcess() throws Exception {
		set(main.class, "processBA", null);
		set(main.class, "processGlobalsRun", false);
		set(main.class, "isFirst", true);
		set(main.class, "mostCurrent", null);
		Common.exited = false;
		main._first_load_finished = false;
		((List<?>) get(BA.class, "waiters")).clear();
		((AtomicBoolean) get(B4APayment.class, "payNext")).set(false);
	}

	private static Object get(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static ActivityController<main> start() {
		return Robolectric.buildActivity(main.class).setup();
	}

	/** Starts the app in a new process and runs it until its splash has ended. */
	static main startToPage() throws Exception {
		newProcess();
		return runToPage();
	}

	/** Finishes the activity and starts main again in the same process, until its splash has ended. */
	static main restart() throws Exception {
		main.mostCurrent.finish();
		main._first_load_finished = false;
		return runToPage();
	}

	private static main runToPage() throws Exception {
		start();
		runUntil(() -> main._first_load_finished || Common.exited, 60);
		return main.mostCurrent;
	}

	/** Runs the main looper in real time until the condition holds (false after the limit). */
	static boolean runUntil(BooleanSupplier done, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean()) return true;
			Thread.sleep(5);
		}
		return false;
	}

	/** Runs the main looper for the given time of the app's clock. */
	static void run(int ms) throws Exception {
		for (int t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(2);
		}
	}

	static String config(String name) throws Exception {
		return main._fastroid_getconfig(name);
	}
}
