package book.kdoiii.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import book.kdoiii.home.activty.LauncherActivity;
import book.kdoiii.home.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (run by start.sh, skipped by a plain `mvn test`): launches the launcher activity
 * against the API stand-in that api.baseUrl names, agrees to the consent, waits for the main screen
 * and prints and draws each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without api.baseUrl there is no server to reach, so the test stops at once instead of
        // waiting out the timeouts.
        if (System.getProperty("api.baseUrl") == null) {
            throw new IllegalStateException("run through start.sh, which sets api.baseUrl");
        }
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        show("1-consent", consent.getWindow().getDecorView(), start);
        StartFlowTest.clickText(consent, "同意");

        LauncherActivity splash = TestSupport.next(start, LauncherActivity.class);
        show("2-splash", splash.getWindow().getDecorView(), splash);
        // The splash starts the next activity only after its server work. peek leaves the intent
        // in place for next() below.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        MainActivity main = TestSupport.next(splash, MainActivity.class);
        // Waits until urbanCover exists, so the home content is in the screenshot.
        TestSupport.idleUntil(() -> main.findViewById(R.id.urbanCover) != null);
        show("3-main", main.getWindow().getDecorView(), main);
    }

    /**
     * Lays out the root at screen width and up to screen height, prints its visible texts and
     * saves a PNG. w360dp at xhdpi gives 720 px wide and up to 1280 px high.
     */
    private static void show(String name, View root, Activity activity) throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + texts);

        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills white first so transparent areas, such as those around a dialog, are not saved
        // transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE subtrees are skipped, so their texts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
