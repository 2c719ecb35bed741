/*
 * Plays one video whose title and rawId come from the intent extras that start sets, using
 * NiceVideoPlayer with a TxVideoPlayerController. initData sets up the top bar and starts playback
 * at once. onDestroy calls f_2.a().b() before the base teardown.
 */
package book.kdoiii.home.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import book.kdoiii.home.R;
import book.kdoiii.home.ad.AdBaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

/**
 * 简洁播放器
 */
public class SimplePlayer extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {

        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);


        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });

        // The controller gets the same title as the top bar and is attached before start().
        videoPlayer.setPlayerType(222);
        videoPlayer.l(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        //释放播放器资源
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When the player exists and e() returns true, a() consumes the back press and the screen
        // stays open. Otherwise the base back handling runs.
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a();
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * Both extras are strings. If a caller omits one, getStringExtra returns null for it in
     * initPlayer.
     */
    public static void start(Context context, String title, String rawId) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", rawId);
        context.startActivity(starter);
    }
}
