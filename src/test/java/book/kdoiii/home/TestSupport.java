package book.kdoiii.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Shared test plumbing: the API stand-in on loopback, looper waits, and activity hand-offs. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the API stand-in with the given data files (or the shipped ones) and points the app at it. */
    public static HttpServer startServer(String config, String policy) throws Exception {
        // This relative path assumes the project root is the working directory.
        Path dir = Path.of("stubs/api-server");
        // If either file is given, both files go into a fresh temp directory. A null one is
        // written empty, so every lookup in it finds no record.
        if (config != null || policy != null) {
            dir = Files.createTempDirectory("api");
            Files.writeString(dir.resolve("config.properties"), config == null ? "" : config);
            Files.writeString(dir.resolve("policy.properties"), policy == null ? "" : policy);
        }
        // Port 0 picks a free port, so repeated servers do not clash. Each call repoints
        // api.baseUrl.
        HttpServer server = ApiServer.start(0, dir);
        pointAt(server.getAddress().getPort());
        return server;
    }

    public static void pointAt(int port) {
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + port + "/m/");
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text on the clipboard. */
    public static String clip(Activity activity) {
        // Throws if the clipboard is empty or its first item has no text.
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The first view under root that shows the text, or null. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches substrings regardless of case, so the first hit may be a longer text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Uses a wall-clock deadline because the server replies on its own thread in real time,
        // not looper time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // Advances looper time by 100 ms, then sleeps briefly so background threads such as
            // HTTP replies can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Launches the activity that the given one started last, asserting its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the started intent, so a second call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        return controller.get();
    }
}
