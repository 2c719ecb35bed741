package book.kdoiii.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import book.kdoiii.home.activty.*;
import book.kdoiii.home.ad.AdConfig;
import book.kdoiii.home.ad.AdManager;
import book.kdoiii.home.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void reset() {
        // The AdConfig fields are static and StartFlowTest sets adDisabled to false, so each test
        // here turns ads off again.
        AdConfig.adDisabled = true;
    }

    /**
     * Runs the work the click posted on the main looper, so fragment switches and started
     * activities are visible to the next assertion.
     */
    static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    /**
     * Opens the tab_mine tab and returns the SettingFragment's view. page() fails the test if that
     * fragment was never added.
     */
    static View settings(MainActivity main) {
        click(main.findViewById(R.id.tab_mine));
        return StartFlowTest.page(main, SettingFragment.class).getView();
    }

    /**
     * Checks the icon resource, the saved AdManager flag and the latest toast together. A null
     * toast means no toast has been shown yet.
     */
    static void assertToggle(ImageView toggle, boolean on, String toast) {
        assertEquals(on ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals(on, AdManager.isPersonalRecommendEnabled());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toggleFlipsIconSavedFlagAndToasts() {
        // Starts from off, so the first click must turn it on whatever an earlier test saved.
        AdManager.setPersonalRecommendEnabled(false);
        ImageView toggle = settings(Robolectric.setupActivity(MainActivity.class)).findViewById(R.id.qib_user_notice);
        assertTrue(toggle.isShown());
        assertToggle(toggle, false, null);
        click(toggle);
        assertToggle(toggle, true, "个性化推荐已开启");
        click(toggle);
        assertToggle(toggle, false, "个性化推荐已关闭");
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View page = settings(main);
        // Each row holds a view id, the expected activity and the expected "type" extra. -1 is
        // also the default read below, so it matches both a missing extra and an explicit -1.
        Object[][] rows = {{R.id.feedback, FeedbackActivity.class, -1}, {R.id.policy, PrivacyActivity.class, 1},
                {R.id.layoutPrivacy, PrivacyActivity.class, 0}, {R.id.layoutAbout, AboutActivity.class, -1}};
        for (Object[] row : rows) {
            click(page.findViewById((Integer) row[0]));
            // getNextStartedActivity consumes the intent, so each row sees only what its own click
            // started.
            var started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getIntExtra("type", -1));
        }
    }

    /**
     * Opens PrivacyActivity with the given type and waits up to ten seconds for the WebView to
     * load a URL. The loading dialog must be closed by then.
     */
    static String load(int type) throws InterruptedException {
        WebView web = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type))
                .setup().get().findViewById(R.id.webView);
        TestSupport.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPageLoadsServerPageOn200ElseAsset() throws Exception {
        String[] assets = {"file:///android_asset/privacy_policy.html", "file:///android_asset/user_agreement.html"};
        for (int type = 0; type < 2; type++) {
            // Only this type has a record: key book.kdoiii.home for type 0,
            // book.kdoiii.home.UserRule for type 1. The other type falls back to its asset.
            var server = TestSupport.startServer(null,
                    "book.kdoiii.home" + (type == 0 ? "" : ".UserRule") + "={\"obj\":{\"pageUrl\":\"p.html\"}}");
            assertEquals(System.getProperty("api.baseUrl") + "p.html", load(type));
            assertEquals(assets[1 - type], load(1 - type));
            server.stop(0);
        }
        TestSupport.startServer(null, null).stop(0); // new unused port: no cached reply
        // With no record for either key, both types show their bundled asset.
        assertEquals(assets[0], load(0));
        assertEquals(assets[1], load(1));
    }

    @Test
    public void feedbackNeedsTextThenConfirmsAndClears() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        TextView content = feedback.findViewById(R.id.feedback_content);
        View submit = feedback.findViewById(R.id.submit);
        // Whitespace only counts as empty: it gives a toast and no dialog.
        content.setText("  ");
        click(submit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        content.setText("好用");
        click(submit);
        var tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        StartFlowTest.clickText(tip, "提交成功");
        assertEquals(0, content.length());
    }

    @Test
    public void aboutShowsPackageVersion() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        var version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本 " + version, about.<TextView>findViewById(R.id.version).getText().toString());
    }
}
