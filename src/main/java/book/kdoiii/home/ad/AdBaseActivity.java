package book.kdoiii.home.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import book.kdoiii.home.base.BaseActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Base for screens with ads: banners in given containers, and the interstitial rule shared with
 * AdFragment.
 */
public abstract class AdBaseActivity extends BaseActivity {
    /**
     * Static, so the interstitial timing is shared by every screen and AdFragment for the life of
     * the process.
     */
    public static long lastShowTime = 0L;
    public static long lastCloseTime = 0L;
    public static boolean isFirstLaunch = true;
    /**
     * 60 * 1000 = 60,000 ms, one minute from a close to the next due interstitial.
     */
    public static long adDelayMillis = 60 * 1000L;

    /**
     * An interstitial is due when ads and interstitials are on, and it is the first since launch or
     * adDelayMillis have passed since the last one closed.
     */
    static boolean isInterstitialDue() {
        if (AdConfig.adDisabled || AdConfig.adMode == 0) {
            return false;
        }
        // Timed from the close, not the show: closed at t, the next one is due from t + 60,000 ms;
        // lastShowTime plays no part.
        return isFirstLaunch || System.currentTimeMillis() - lastCloseTime >= adDelayMillis;
    }

    /**
     * Shows a due interstitial in the container (a tap closes it); then runs when it closes or fails
     * to load, or at once when none is due.
     */
    static void showInterstitial(Activity activity, FrameLayout container, Runnable then) {
        // Every exit below runs then (nothing due, load error, empty result, closing tap), so
        // callers put their next step in it.
        if (!isInterstitialDue()) {
            then.run();
            return;
        }
        AdManager.getInstance().createAdNative(activity).loadInteractionExpressAd(adSlot(activity),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        then.run();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads.isEmpty()) {
                            then.run();
                            return;
                        }
                        container.addView(ads.get(0).getExpressAdView());
                        container.setVisibility(View.VISIBLE);
                        container.setOnClickListener(v -> {
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                            // The close time is what isInterstitialDue measures the delay from.
                            lastCloseTime = System.currentTimeMillis();
                            then.run();
                        });
                        ads.get(0).render();
                        // isFirstLaunch clears only when an ad is actually shown; a failed load
                        // leaves the next interstitial due at once.
                        lastShowTime = System.currentTimeMillis();
                        isFirstLaunch = false;
                    }
                });
    }

    private static AdSlot adSlot(Activity activity) {
        // The template size is in dp and the image size in px, as AdUtils gives them.
        return new AdSlot.Builder()
                .setCodeId(AdConfig.getAdCodeId())
                .setExpressViewAcceptedSize(AdUtils.getExpressWidth(activity), 0)
                .setImageAcceptedSize(AdUtils.getImageWidth(activity), AdUtils.getImageHeight(activity))
                .build();
    }

    /**
     * Loads a banner into each container when ads are on; a container stays empty and gone when
     * they are off or the load fails.
     */
    protected void loadBannerAds(FrameLayout... containers) {
        for (FrameLayout container : containers) {
            // Cleared and hidden first, so a container stays empty and gone unless a banner loads,
            // including when ads are off.
            container.removeAllViews();
            container.setVisibility(View.GONE);
            if (AdConfig.adDisabled) {
                continue;
            }
            AdManager.getInstance().createAdNative(this).loadBannerExpressAd(adSlot(this),
                    new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            container.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            if (!ads.isEmpty()) {
                                container.addView(ads.get(0).getExpressAdView());
                                container.setVisibility(View.VISIBLE);
                                ads.get(0).render();
                            }
                        }
                    });
        }
    }

    protected void showAd(FrameLayout banner, FrameLayout interstitial) {
        loadBannerAds(banner);
        // Once the interstitial closes or is skipped, its container is hidden again.
        showInterstitial(this, interstitial, () -> interstitial.setVisibility(View.GONE));
    }
}
