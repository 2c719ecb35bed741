package book.kdoiii.home.ad;

import android.content.Context;
import android.content.SharedPreferences;

import book.kdoiii.home.App;
import book.kdoiii.home.R;

/**
 * Ad settings: the switches read from the server config for this run, and the app key and each
 * channel's ad code id, saved so the next launch can ask for the app's own config.
 */
public class AdConfig {
    public static boolean adDisabled = false;
    /** 0: no interstitials; 1 or 2: interstitials on. */
    public static int adMode = 0;
    /** No real key is shipped. */
    public static String umengAppKey = "";

    private static final String[] CHANNELS = {"huawei", "vivo", "xiaomi", "oppo"};

    static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void save(String key, String value) {
        // apply() writes to disk in the background, but the in-memory prefs change at once, so a
        // following read sees the value.
        prefs().edit().putString(key, value).apply();
    }

    /** The saved app key, "1" when none. */
    public static String getAppKey() {
        return prefs().getString("appKey", "1");
    }

    public static void setAppName(String appName) {
        // Writes the same "appKey" entry that getAppKey() reads and initSdk passes as the app id.
        save("appKey", appName);
    }

    public static void setHuaweiChannel(String codeId) {
        save("huawei", codeId);
    }

    public static void setVivoChannel(String codeId) {
        save("vivo", codeId);
    }

    public static void setXiaomiChannel(String codeId) {
        save("xiaomi", codeId);
    }

    public static void setOppoChannel(String codeId) {
        save("oppo", codeId);
    }

    /**
     * "three" is the key used by any channel not in CHANNELS.
     */
    public static void setThreeChannel(String codeId) {
        save("three", codeId);
    }

    /** The saved ad code id of this build's channel; a channel with no setter uses "three". */
    public static String getAdCodeId() {
        // The channel comes from the build's resources; matching against CHANNELS is exact and
        // case-sensitive.
        String channel = App.getContext().getString(R.string.channel);
        String key = "three";
        for (String known : CHANNELS) {
            if (known.equals(channel)) {
                key = known;
            }
        }
        // Read from prefs on every call, so an id saved during this run applies to the next ad
        // load.
        return prefs().getString(key, "");
    }
}
