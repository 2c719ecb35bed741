/*
 * Checks the quotes tab and the more-quotes list against rows read straight from the bundled
 * database. It covers three things: which quotes appear, the image preview dialog, and copying a
 * quote to the clipboard. Ads are switched off before each test, so taps act without an
 * interstitial turn.
 */
package book.kdoiii.home;

import static book.kdoiii.home.TestSupport.clip;
import static book.kdoiii.home.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book.kdoiii.home.activty.MoreActivity;
import book.kdoiii.home.ad.AdConfig;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Quotes tab (two rows, a footer quote, image preview) and the more-quotes list. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    private MainActivity main;

    @Before
    public void adsOff() {
        AdConfig.adDisabled = true;
    }

    /** Content and image of row {@code index} (from 0) of the bundled db. */
    private static String[] row(int index) {
        // Opens the asset by a path relative to the test's working directory, so the expected
        // values come from the db file itself and not from the app's data layer. Rows are picked
        // in id order with one row at an offset of index.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/jinju.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("select content, img from datamodel order by id limit 1 offset ?",
                     new String[]{String.valueOf(index)})) {
            cursor.moveToFirst();
            return new String[]{cursor.getString(0), cursor.getString(1)};
        }
    }

    private RecyclerView quotesTab() {
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_quotes).performClick();
        idle();
        return main.findViewById(R.id.list);
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void tabListsTheFirstTwoQuotesAndTheThirdInTheFooter() {
        RecyclerView list = quotesTab();
        // Expects three items: rows 0 and 1 as list rows and row 2 as the footer.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(row(i)[0], text(item(list, i)));
        }
    }

    @Test
    public void quoteImageOpensAPreviewOfThatImage() {
        item(quotesTab(), 1).findViewById(R.id.img).performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) root.getChildAt(0);
        // Reads the Glide request on the preview ImageView and checks that its toString names row
        // 1's img as the model.
        assertTrue(new DrawableImageViewTarget(image).getRequest().toString().contains("[model=" + row(1)[1] + ","));
        StartFlowTest.clickText(preview, "关闭");
        assertFalse(preview.isShowing());
    }

    @Test
    public void footerCopiesItsQuoteAtOnce() {
        // The clipboard is read with no idle call in between, so the footer must copy its quote
        // synchronously.
        item(quotesTab(), 2).findViewById(R.id.bg).performClick();
        assertEquals(row(2)[0], clip(main));
    }

    @Test
    public void moreListsTheQuotesFromTheFifthOnAndATextTapCopiesIt() {
        item(quotesTab(), 2).findViewById(R.id.more).performClick();
        RecyclerView list = TestSupport.next(main, MoreActivity.class).findViewById(R.id.list);
        // Expects 8 items starting at row 4, counted from 0, so item 1 must be row 5.
        assertEquals(12 - 4, list.getAdapter().getItemCount());
        assertEquals(row(4)[0], text(item(list, 0)));
        item(list, 1).findViewById(R.id.bg).performClick();
        assertEquals(row(5)[0], clip(main));
    }
}
