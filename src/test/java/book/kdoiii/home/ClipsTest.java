/*
 * Opens the clip list the way the main screen does, with the int extra "type" set to 1 and ads
 * off. It checks the list rows against VideoModel.getVideos(). It then plays the third clip in
 * SimplePlayer on Robolectric's ShadowMediaPlayer and checks the title, the source, playback and
 * the back and destroy sequence.
 */
package book.kdoiii.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import book.kdoiii.home.activty.MoreActivity;
import book.kdoiii.home.activty.SimplePlayer;
import book.kdoiii.home.ad.AdConfig;
import book.kdoiii.home.entity.VideoModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** Clip list and the player it opens. */
@RunWith(RobolectricTestRunner.class)
public class ClipsTest {
    /**
     * Expected names, descriptions and sources all come from VideoModel.getVideos().
     */
    private List<VideoModel> videos = VideoModel.getVideos();
    private MoreActivity clips;
    private SimplePlayer activity;
    private NiceVideoPlayer player;

    @Before
    public void open() {
        AdConfig.adDisabled = true;
        clips = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", 1)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachClipsNameAndDescription() {
        RecyclerView list = clips.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(15, adapter.getItemCount());
        for (int i = 0; i < 15; i++) {
            // Holders are created and bound directly so every one of the 15 rows is checked, not
            // only those laid out on screen.
            var holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(videos.get(i).name, text(holder.itemView, R.id.title));
            assertEquals(videos.get(i).des, text(holder.itemView, R.id.des));
        }
    }

    private void playThird() {
        // Registers the third clip's rawId with a 1000 ms duration and no preparation delay, so
        // the shadow media player knows this data source and can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videos.get(2).rawId), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((RecyclerView) clips.findViewById(R.id.list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        activity = TestSupport.next(clips, SimplePlayer.class);
        player = activity.findViewById(R.id.video_player);
    }

    @Test
    public void tapPlaysThatClipUnderItsName() {
        playThird();
        QMUITopBarLayout bar = activity.findViewById(R.id.topbar);
        assertEquals(videos.get(2).name, bar.getTitleView().getText().toString());
        assertEquals(videos.get(2).rawId, player.getUrl());
        assertTrue(player.isPlaying());
    }

    @Test
    public void backLeavesFullScreenThenClosesAndReleases() {
        playThird();
        TestSupport.find(player, "全屏").performClick();
        // After the "全屏" button is pressed, the first back press must flip player.e() and keep the
        // activity open. The second back press finishes the activity. Playback goes on until
        // onDestroy, which must stop it.
        assertTrue(player.e());
        activity.onBackPressed();
        assertFalse(player.e());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(player.isPlaying());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        assertFalse(player.isPlaying());
    }
}
