// Stand-in for NiceVideoPlayer's video view (not served by Maven Central): a FrameLayout with a
// TextureView, playing a URL with android.media.MediaPlayer and reporting to its controller.
package com.xiao.nicevideoplayer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3, COMPLETED = 4, ERROR = 5;

    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private MediaPlayer mp;
    private Surface surface;
    private int state = IDLE;
    private boolean fullScreen;
    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;
    private ActionBar hiddenBar;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only 222 (Android's MediaPlayer) exists. */
    public void setPlayerType(int type) {
        if (type != 222) throw new IllegalArgumentException("Unsupported player type " + type);
    }

    /** Sets the source URL and optional request headers. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() { return url; }

    public void setController(TxVideoPlayerController c) {
        if (controller != null) removeView(controller);
        controller = c;
        c.setPlayer(this);
        addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c.update();
    }

    /**
     * Each call releases any current MediaPlayer and prepares the URL again from the start,
     * whereas NiceVideoPlayer's start() acts only while the player is idle.
     */
    public void start() {
        f_2.a().setCurrent(this);
        release();
        mp = new MediaPlayer();
        mp.setOnPreparedListener(p -> { p.start(); setState(PLAYING); });
        mp.setOnCompletionListener(p -> setState(COMPLETED));
        mp.setOnErrorListener((p, what, extra) -> { setState(ERROR); return true; });
        setState(PREPARING);
        try {
            if (surface != null) mp.setSurface(surface);
            mp.setDataSource(getContext(), Uri.parse(url), headers);
            mp.prepareAsync();
        } catch (Exception e) {
            setState(ERROR);
        }
    }

    public boolean isPlaying() { return state == PLAYING; }

    /** Play/pause toggle; restarts after completion, error or release. */
    void toggle() {
        if (state == PLAYING) {
            mp.pause();
            setState(PAUSED);
        } else if (state == PAUSED || state == COMPLETED) {
            mp.start();
            setState(PLAYING);
        } else if (state != PREPARING) {
            start();
        }
    }

    int getState() { return state; }

    private void setState(int s) {
        state = s;
        if (controller != null) controller.update();
    }

    /**
     * The player moves into the activity's content view and the platform action bar is hidden, but
     * the screen orientation is left as it is, unlike NiceVideoPlayer, which also requests
     * landscape here.
     */
    void enterFullScreen() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (fullScreen || !(c instanceof Activity) || !(getParent() instanceof ViewGroup)) return;
        Activity activity = (Activity) c;
        oldParent = (ViewGroup) getParent();
        oldIndex = oldParent.indexOfChild(this);
        oldParams = getLayoutParams();
        oldParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hiddenBar = activity.getActionBar();
        if (hiddenBar != null) hiddenBar.hide();
        fullScreen = true;
        if (controller != null) controller.update();
    }

    /** Whether the player is in full screen. */
    public boolean e() {
        return fullScreen;
    }

    /** Leaves full screen; returns whether it was in full screen. */
    public boolean a() {
        if (!fullScreen) return false;
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldParams);
        if (hiddenBar != null) hiddenBar.show();
        hiddenBar = null;
        oldParent = null;
        fullScreen = false;
        if (controller != null) controller.update();
        return true;
    }

    void release() {
        if (mp != null) mp.release();
        mp = null;
        state = IDLE;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (mp != null) mp.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (mp != null) mp.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {}

    @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {}
}
