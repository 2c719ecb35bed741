// Stand-in for NiceVideoPlayer's player manager (not served by Maven Central): a singleton that
// remembers the one current player; b() releases it.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /** Makes the player current, releasing any other current player. */
    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    /** Releases the current player. */
    public void b() {
        if (current != null) current.release();
        current = null;
    }
}
