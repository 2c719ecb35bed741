package book.kdoiii.home;

import static book.kdoiii.home.TestSupport.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import book.kdoiii.home.activty.BookActivity;
import book.kdoiii.home.activty.InputActivity;
import book.kdoiii.home.ad.AdConfig;
import book.kdoiii.home.adapter.BookAdapter;
import book.kdoiii.home.entity.BookModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Shelves: picking documents, opening, deleting, empty views, storage permission. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The AdConfig fields are static and StartFlowTest turns ads on, so each test here turns
        // them off again.
        AdConfig.adDisabled = true;
    }

    private static void idle() {
        // Also runs work posted up to 100 ms ahead. TestSupport.idle() only runs what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Passes the shelf category, e.g. "都市文", as the "type" extra, then lets the activity's loading
     * finish.
     */
    private <T extends Activity> T start(Class<T> type, String category) {
        T activity = Robolectric.buildActivity(type, new Intent(app, type).putExtra("type", category)).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    /**
     * Assumes the list's adapter is a BookAdapter.
     */
    private static List<BookModel> books(BookActivity shelf) {
        return ((BookAdapter) list(shelf).getAdapter()).getData();
    }

    /** Adds a document through the shelf's add button, checking its extension's icon. */
    private static void pick(BookActivity shelf, String name, int icon) {
        shelf.findViewById(R.id.topbar_right_btn).performClick();
        // Launches the picker from the intent the add button recorded.
        InputActivity input = TestSupport.next(shelf, InputActivity.class);
        idle();
        View item = list(input).findContainingItemView(find(list(input), name));
        assertEquals(icon, shadowOf(((ImageView) item.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        item.performClick();
        // Picking a file must finish the picker.
        assertTrue(input.isFinishing());
        idle();
    }

    @Test
    public void pickedDocumentsShowNewestFirstInTheirCategoryOnly() throws Exception {
        // Permission is granted before the files are made, so the picker can list external
        // storage.
        shadowOf(app).grantPermissions(STORAGE);
        File storage = Environment.getExternalStorageDirectory();
        assertTrue(new File(storage, "a.pdf").createNewFile());
        assertTrue(new File(storage, "b.txt").createNewFile());
        BookActivity urban = start(BookActivity.class, "都市文");
        pick(urban, "a.pdf", R.mipmap.cell_pdf);
        pick(urban, "b.txt", R.mipmap.cell_txt);
        // The later pick comes first: the list is newest first.
        assertEquals("b.txt", books(urban).get(0).getTitle());
        assertEquals("a.pdf", books(urban).get(1).getTitle());

        BookActivity campus = start(BookActivity.class, "校园文");
        // Books picked under another category do not show here, so the empty text appears.
        assertNotNull(find(list(campus), "暂无文档"));
    }

    @Test
    public void tapOpensTbsReaderAndOnlyConfirmedDeleteRemoves() {
        // Saved directly instead of picked. Its type must match the category passed to start().
        new BookModel().setTitle("a.pdf").setPath(Environment.getExternalStorageDirectory() + "/a.pdf")
                .setType("宫斗文").save();
        BookActivity shelf = start(BookActivity.class, "宫斗文");
        RecyclerView list = list(shelf);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Dialog reader = ShadowDialog.getLatestDialog();
        assertTrue(reader.isShowing());
        assertNotNull(find(reader.getWindow().getDecorView(), "QQ浏览器"));

        // 取消 runs first, so the book must still be there on the second pass. Only 删除 removes it,
        // leaving the empty text.
        for (String button : new String[]{"取消", "删除"}) {
            assertEquals("a.pdf", books(shelf).get(0).getTitle());
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            StartFlowTest.clickText(ShadowDialog.getLatestDialog(), button);
            idle();
        }
        assertNotNull(find(list, "暂无文档"));
    }

    @Test
    public void refusedStorageOffersSettingsAndEmptyStorageShowsEmpty() {
        shadowOf(app).denyPermissions(STORAGE);
        InputActivity input = start(InputActivity.class, "都市文");
        var request = shadowOf(input).getLastRequestedPermission();
        // Robolectric records the request but does not answer it, so the denial is delivered by
        // hand. -1 is PackageManager.PERMISSION_DENIED.
        input.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        idle();
        // Agreeing opens this app's details screen in system settings.
        StartFlowTest.clickText(ShadowDialog.getLatestDialog(), "是");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(input).getNextStartedActivityForResult().intent.getAction());

        shadowOf(app).grantPermissions(STORAGE);
        // No files were created in this test, so with permission granted the picker shows the
        // empty text.
        assertNotNull(find(list(start(InputActivity.class, "都市文")), "暂无文档"));
    }
}
