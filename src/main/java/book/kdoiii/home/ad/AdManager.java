/*
 * Keeps one shared instance that makes ad loaders from the SDK. Static methods start the SDK with
 * the saved app key and the personal-ads switch, which lives in the same preferences as AdConfig.
 */
package book.kdoiii.home.ad;

import android.app.Activity;

import book.kdoiii.home.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and hands out ad loaders; keeps the personal recommendation switch.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String KEY_PERSONAL = "personal_recommend";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        // appId falls back to "1" when no key is saved. personal_ads_type is sent as "1" when
        // personal ads are on and "0" otherwise, and the switch defaults to on.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAppKey())
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + (isPersonalRecommendEnabled() ? 1 : 0) + "\"}]")
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    public static boolean isPersonalRecommendEnabled() {
        return AdConfig.prefs().getBoolean(KEY_PERSONAL, true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        AdConfig.prefs().edit().putBoolean(KEY_PERSONAL, enabled).apply();
    }
}
