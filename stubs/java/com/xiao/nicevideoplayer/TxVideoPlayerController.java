// Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served by Maven Central): an overlay
// built in code with a title, a status text and play/pause and full-screen buttons.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike NiceVideoPlayer's TxVideoPlayerController, which shows a seek bar with position and
 * duration, this overlay offers no progress display or seeking.
 */
public class TxVideoPlayerController extends FrameLayout {
    private static final String[] STATUS = {"", "加载中…", "播放中", "已暂停", "播放完成", "播放出错"};
    private final TextView title, status;
    private final Button play, full;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(context, Gravity.TOP | Gravity.START);
        status = text(context, Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        play = button(context, bar, v -> player.toggle());
        full = button(context, bar, v -> {
            if (player.e()) player.a(); else player.enterFullScreen();
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        update();
    }

    private TextView text(Context context, int gravity) {
        TextView t = new TextView(context);
        t.setId(View.generateViewId());
        t.setTextColor(Color.WHITE);
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    private Button button(Context context, LinearLayout bar, OnClickListener listener) {
        Button b = new Button(context);
        b.setId(View.generateViewId());
        b.setOnClickListener(listener);
        bar.addView(b);
        return b;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer p) {
        player = p;
    }

    /** Refreshes the status text and the button labels from the player's state. */
    void update() {
        int s = player == null ? NiceVideoPlayer.IDLE : player.getState();
        status.setText(STATUS[s]);
        play.setText(s == NiceVideoPlayer.PLAYING ? "暂停" : "播放");
        full.setText(player != null && player.e() ? "退出全屏" : "全屏");
    }
}
