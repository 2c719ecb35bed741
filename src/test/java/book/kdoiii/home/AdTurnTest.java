/*
 * Runs the app under Robolectric. It checks that cover taps and quote taps still reach their
 * result with ads off and with ads on, that isInterstitialDue follows its rules, and that banners
 * stay empty and hidden. The ad switches are static fields shared by every test, so reset restores
 * them before each test. With ads on, the first-launch rule makes an interstitial due, so those
 * taps go through showInterstitial and are checked after that load has failed, as the test names
 * say.
 */
package book.kdoiii.home;

import static book.kdoiii.home.TestSupport.clip;
import static book.kdoiii.home.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import book.kdoiii.home.activty.BookActivity;
import book.kdoiii.home.activty.MoreActivity;
import book.kdoiii.home.ad.AdBaseActivity;
import book.kdoiii.home.ad.AdConfig;
import book.kdoiii.home.adapter.TabAdapter;
import book.kdoiii.home.util.DataDbHelper;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** Ad turns: covers and quotes act after the interstitial or at once; its delay rule; banners. */
@RunWith(RobolectricTestRunner.class)
public class AdTurnTest {
    @Before
    public void reset() {
        // Ads start off with mode 1, so flipping adDisabled alone is enough to make an
        // interstitial due.
        AdConfig.adDisabled = true;
        AdConfig.adMode = 1;
        AdBaseActivity.isFirstLaunch = true;
        AdBaseActivity.lastCloseTime = 0;
        AdBaseActivity.adDelayMillis = 60_000;
    }

    /**
     * A banner counts as unused when it is GONE and has no child views, which is the state
     * loadBannerAds sets before any load succeeds.
     */
    private static void assertBannerGone(Activity activity, int id) {
        FrameLayout banner = activity.findViewById(id);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    private static void assertOpens(MainActivity main, int cover, String category) {
        main.findViewById(cover).performClick();
        idle();
        BookActivity book = TestSupport.next(main, BookActivity.class);
        idle();
        // The category reached is checked through the top bar title, so urbanCover must give
        // "都市文".
        assertEquals(category, ((QMUITopBarLayout) book.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertBannerGone(book, R.id.ad_layout);
    }

    @Test
    public void coverOpensItsCategoryWithAdsOffAndAfterAFailedAd() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertOpens(main, R.id.urbanCover, "都市文");
        // From here isInterstitialDue returns true because isFirstLaunch is still true, so the
        // campus cover opens only once the interstitial callback runs.
        AdConfig.adDisabled = false;
        assertOpens(main, R.id.campusCover, "校园文");
    }

    @Test
    public void quoteClickCopiesItWithAdsOffAndAfterAFailedAd() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_quotes).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bg).performClick();
        idle();
        assertEquals(DataDbHelper.queryPage(0, 1).get(0).content, clip(main));

        AdConfig.adDisabled = false;
        TabAdapter adapter = (TabAdapter) list.getAdapter();
        // Calls the item listener directly for position 1 instead of clicking a view. Row 1 must
        // put the first item of DataDbHelper.queryPage(1, 1) on the clipboard.
        adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(1), 1);
        idle();
        assertEquals(DataDbHelper.queryPage(1, 1).get(0).content, clip(main));
    }

    @Test
    public void interstitialDueOnFirstLaunchThenOnlyAfterTheDelay() throws Exception {
        // Reflection is needed because isInterstitialDue is package-private in
        // book.kdoiii.home.ad.
        Method m = AdBaseActivity.class.getDeclaredMethod("isInterstitialDue");
        m.setAccessible(true);
        Callable<Object> due = () -> m.invoke(null);
        // Trace of the checks: ads disabled gives false; enabled on first launch gives true; mode
        // 0 gives false; closed 1000 ms ago with a 60000 ms delay gives false; moved back 60000 ms
        // more, 61000 ms have passed, which is at least 60000, so it gives true.
        assertEquals(false, due.call());
        AdConfig.adDisabled = false;
        assertEquals(true, due.call());
        AdConfig.adMode = 0;
        assertEquals(false, due.call());
        AdConfig.adMode = 1;
        AdBaseActivity.isFirstLaunch = false;
        AdBaseActivity.lastCloseTime = System.currentTimeMillis() - 1000;
        assertEquals(false, due.call());
        AdBaseActivity.lastCloseTime -= AdBaseActivity.adDelayMillis;
        assertEquals(true, due.call());
    }

    @Test
    public void bannersStayEmptyAndGoneWhenAdsOffOrLoadFails() {
        // Both passes must leave the banners empty. With ads off the load is skipped; with ads on
        // no ad may be delivered.
        for (boolean off : new boolean[]{true, false}) {
            AdConfig.adDisabled = off;
            MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
            idle();
            assertBannerGone(more, R.id.banner1);
            assertBannerGone(more, R.id.banner2);
        }
    }
}
