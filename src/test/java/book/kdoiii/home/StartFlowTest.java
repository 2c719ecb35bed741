package book.kdoiii.home;

import static book.kdoiii.home.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import book.kdoiii.home.activty.LauncherActivity;
import book.kdoiii.home.activty.MoreActivity;
import book.kdoiii.home.activty.StartActivity;
import book.kdoiii.home.ad.AdBaseActivity;
import book.kdoiii.home.ad.AdConfig;
import book.kdoiii.home.fragment.HomeFrament;
import book.kdoiii.home.fragment.SettingFragment;
import book.kdoiii.home.fragment.Tab2Frament;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private HttpServer server;

    @Before
    public void reset() {
        // AdConfig is static. Each test starts with ads on and adMode 0 so it sees only the
        // splash's own changes, e.g. adMode 1 after a keyless start.
        AdConfig.adDisabled = false;
        AdConfig.adMode = 0;
    }

    @After
    public void stop() {
        // Null when a test never started a server. stop(0) frees the port at once.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * findViewsWithText matches substrings regardless of case. The exact-text check keeps "同意"
     * from clicking "不同意". Every match is assumed to be a TextView.
     */
    static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void consentAgreedOpensSplashAndIsNotAskedAgain() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickText(dialog, "同意");
        assertTrue(start.isFinishing());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Clears the recorded dialog so the null check below proves the second start shows none.
        ShadowDialog.reset();
        StartActivity again = Robolectric.setupActivity(StartActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentRefusedCloses() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        clickText(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /**
     * The one-element array lets the lambda keep the intent it consumed. Calling
     * getNextStartedActivity again would return the following intent instead.
     */
    private static Intent waitForNext(LauncherActivity splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void splashWithoutKeySavesAppConfigAndOpensMain() throws Exception {
        // Null for both files selects the shipped data files under stubs/api-server.
        server = TestSupport.startServer(null, null);
        LauncherActivity splash = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
        assertEquals("book.kdoiii.home.reader", AdConfig.getAppKey());
        assertEquals("887002", AdConfig.getAdCodeId());
        assertFalse(AdConfig.adDisabled);
        assertEquals(1, AdConfig.adMode);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithSavedKeyReadsThatKeysConfig() throws Exception {
        // With a saved key the splash queries that key. The record's adMode and adDelay then show
        // in AdConfig and AdBaseActivity.
        AdConfig.setAppName("my.key");
        AdConfig.setVivoChannel("9001");
        server = TestSupport.startServer(
                "my.key={\"obj\":{\"status\":\"1\",\"adMode\":\"2\",\"adDelay\":\"5\"},\"closeAd\":0,\"vacation\":1}", "");
        LauncherActivity splash = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
        assertEquals(2, AdConfig.adMode);
        // adDelay "5" is in minutes: 5 * 60 * 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000L, AdBaseActivity.adDelayMillis);
        assertFalse(AdConfig.adDisabled);
    }

    @Test
    public void closedAdsOrStatusZeroGoStraightToMain() throws Exception {
        AdConfig.setAppName("my.key");
        AdConfig.setVivoChannel("9001");
        // closeAd 1 disables ads even though status is 1.
        server = TestSupport.startServer("my.key={\"obj\":{\"status\":\"1\"},\"closeAd\":1,\"vacation\":1}", "");
        LauncherActivity splash = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
        assertTrue(AdConfig.adDisabled);
        server.stop(0);

        // The flag is static and still true from the first run, so it is turned back on by hand.
        AdConfig.adDisabled = false;
        // Here status is 0 with closeAd 0, so main must open with adMode 0.
        server = TestSupport.startServer("my.key={\"obj\":{\"status\":\"0\"},\"closeAd\":0,\"vacation\":1}", "");
        LauncherActivity second = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), waitForNext(second).getComponent().getClassName());
        assertEquals(0, AdConfig.adMode);
    }

    @Test
    public void unreachableServerIsRetriedThenMainOpens() throws Exception {
        // Starting then stopping a server gives a port nothing listens on, and api.baseUrl still
        // points at it.
        HttpServer closed = TestSupport.startServer(null, null);
        closed.stop(0);
        LauncherActivity splash = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), waitForNext(splash).getComponent().getClassName());
        // When no reply comes, the app key ends as "1" and ads are disabled.
        assertEquals("1", AdConfig.getAppKey());
        assertTrue(AdConfig.adDisabled);
    }

    /**
     * Returns the added fragment of that class. Fails the test if there is none.
     */
    static Fragment page(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void mainTabsSwitchPages() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Fragment home = page(main, HomeFrament.class);
        assertTrue(home.isVisible());

        main.findViewById(R.id.tab_quotes).performClick();
        TestSupport.idle();
        assertTrue(home.isHidden());
        assertTrue(page(main, Tab2Frament.class).isVisible());

        main.findViewById(R.id.tab_mine).performClick();
        TestSupport.idle();
        assertTrue(page(main, SettingFragment.class).isVisible());
        assertTrue(page(main, Tab2Frament.class).isHidden());

        // The clips tab opens MoreActivity with type 1 instead of switching pages.
        main.findViewById(R.id.tab_clips).performClick();
        Intent clips = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), clips.getComponent().getClassName());
        assertEquals(1, clips.getIntExtra("type", 0));
    }
}
