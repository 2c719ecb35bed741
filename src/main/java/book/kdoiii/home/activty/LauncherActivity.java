/*
 * Runs the launch screen: it resets shared ad timing state, fetches an ad configuration, decides
 * from it whether ads are on, and then either shows one splash ad in mSplashContainer or goes
 * straight to MainActivity. Control passes from initData to loadAdConfig or
 * loadAdConfigWithoutKey, then to startSplashDelayed, initAdSdk and loadSplashAd. The
 * load-failure, render-failure, close and disabled paths all end in goToMain. The response
 * callbacks write static fields on AdConfig and AdBaseActivity, which are shared across the
 * process. These fields must be set before initAdSdk reads AdConfig.adDisabled.
 */
package book.kdoiii.home.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import book.kdoiii.home.MainActivity;
import book.kdoiii.home.R;
import book.kdoiii.home.ad.AdBaseActivity;
import book.kdoiii.home.ad.AdConfig;
import book.kdoiii.home.ad.AdManager;
import book.kdoiii.home.ad.AdUtils;
import book.kdoiii.home.base.BaseActivity;
import book.kdoiii.home.entity.AdConfigModel;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import m.f.i.p;

public class LauncherActivity extends BaseActivity {
    /**
     * LauncherActivity_ViewBinding assigns this from R.id.splash_container. The splash ad view is
     * attached here, and goToMain empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts configuration fetch attempts and is shared by both loaders. Starting at 1, onError
     * retries while the count is 1 or 2. Trace: 1 fails and becomes 2, so it retries; 2 fails and
     * becomes 3, so it retries; 3 fails, 3 > 2 holds, and the launch moves on. That makes at most
     * three attempts.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        //已有任务被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Starts every launch that gets this far from zeroed show and close times, with
        // isFirstLaunch set to true on AdBaseActivity.
        AdBaseActivity.lastShowTime = 0L;
        AdBaseActivity.lastCloseTime = 0L;
        AdBaseActivity.isFirstLaunch = true;

        // The keyed loader runs only when the app key is not "1" and an ad code id exists.
        // Otherwise the fixed key is used, and that response also fills AdConfig's app name and
        // channel setters.
        if (!"1".equals(AdConfig.getAppKey()) && !TextUtils.isEmpty(AdConfig.getAdCodeId())) {
            loadAdConfig();
        } else {
            loadAdConfigWithoutKey();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation for each finish call here, including goToMain
        // and the early brought-to-front exit.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature only takes effect before a content view is set, so the title and
        // fullscreen settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    /**
     * 跳转到主页面
     */
    private void goToMain() {
        // MainActivity is started before this screen finishes. The container is null-checked
        // because unbind sets the field to null.
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 加载广告配置
     */
    private void loadAdConfig() {
        // The app key is sent under "key". The result arrives as an AdConfigModel in the observer
        // below.
        p requester = p.n("api/queryConfigByKey");
        requester.d("key", AdConfig.getAppKey());

        requester
                .b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // A non-success code, or a success with no obj map, only sets adDisabled
                        // from getCloseAd() == 1. In those cases adMode and adDelayMillis keep
                        // their earlier values.
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // Ads are turned off when status is "0" and the entry keyed by
                                // this build's channel string equals "1.6", ignoring case. closeAd
                                // == 1 also turns them off. On this path adDisabled is only ever
                                // set to true, never back to false.
                                if ("0".equals(status) && "1.6".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisabled = true;
                                }
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisabled = true;
                                }
                                // adMode is decided in order. The vacation value comes first, then
                                // 0 when status is "0", and then an explicit adMode of "1" or "2"
                                // wins. Example: vacation 2, status "0" and adMode "1" give 1. Any
                                // other adMode string keeps the earlier result.
                                AdConfig.adMode = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }

                                // adDelay is given in minutes and stored in milliseconds, so "5"
                                // becomes 5 * 60 * 1000 = 300000. A non-numeric value is printed
                                // and leaves adDelayMillis unchanged.
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        int delayMinutes = Integer.parseInt(adDelay);
                                        AdBaseActivity.adDelayMillis = delayMinutes * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        // This runs for each response whatever its code, so a delivered response
                        // always moves the launch on to the SDK step.
                        startSplashDelayed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failure, the launch goes on with whatever AdConfig
                        // already holds.
                        if (retryCount > 2) {
                            startSplashDelayed();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the same flow as loadAdConfig but with a fixed key. On a success with a map, it also
     * copies appName and the huawei, vivo, xiaomi, oppo and three entries into AdConfig. It has no
     * channel "1.6" check. Only one of the two loaders runs per launch, so each one gets the full
     * three attempts from the shared retryCount.
     */
    private void loadAdConfigWithoutKey() {
        p requester = p.n("api/queryConfigByKey");
        requester.d("key", "book.kdoiii.home");

        requester
                .b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuaweiChannel(obj.get("huawei"));
                                AdConfig.setVivoChannel(obj.get("vivo"));
                                AdConfig.setXiaomiChannel(obj.get("xiaomi"));
                                AdConfig.setOppoChannel(obj.get("oppo"));
                                AdConfig.setThreeChannel(obj.get("three"));
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisabled = true;
                                }
                                // Uses the same adMode precedence and the same
                                // minutes-to-milliseconds adDelay conversion as the keyed loader.
                                AdConfig.adMode = adConfigModel.getVacation();
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }

                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        int delayMinutes = Integer.parseInt(adDelay);
                                        AdBaseActivity.adDelayMillis = delayMinutes * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        startSplashDelayed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            startSplashDelayed();
                        } else {
                            retryCount++;
                            loadAdConfigWithoutKey();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A missing ad code id forces ads off whatever the fetched config says, because loadSplashAd
     * would have no slot id to request.
     */
    private void startSplashDelayed() {
        if (TextUtils.isEmpty(AdConfig.getAdCodeId())) {
            AdConfig.adDisabled = true;
        }

        // initAdSdk runs 500 ms later, on the looper of the thread that created this Handler.
        new Handler().postDelayed(() -> {
            initAdSdk();
        }, 500);
    }


    private void initUmeng() {
        // Starts analytics with AdConfig's key, this build's channel string, the phone device type
        // and an empty last argument. This runs only on the ads-enabled path.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO page mode lets MobclickAgent record activity pages on its own.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // With ads disabled, analytics and the SDK are skipped and the app goes straight to
        // MainActivity. If the SDK already reports success, for example from an earlier launch in
        // the same process, the ad loads at once. Otherwise AdManager.initSdk is awaited, and its
        // failure sets adDisabled before leaving.
        if (!AdConfig.adDisabled) {
            initUmeng();

            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");

                loadSplashAd();
            } else {
                AdManager.initSdk(new TTAdSdk.InitCallback() {

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adDisabled = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            goToMain();
        }

    }

    private void loadSplashAd() {
        // The pixel image size comes from AdUtils. The express height is derived from that pixel
        // height h, while the express width is computed on its own.
        int w = AdUtils.getImageWidth(this);
        int h = AdUtils.getImageHeight(this);

        // 创建开屏广告请求参数AdSlot
        float expressWidth = AdUtils.getExpressWidth(this);
        float expressHeight = AdUtils.getExpressHeight(this, h);
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(AdConfig.getAdCodeId())
                //模板广告期望的宽高,单位dp
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                // 图片宽高,单位px
                .setImageAcceptedSize(w, h)
                .build();

        //创建TTAdNative对象
        TTAdNative mTTAdNative = AdManager.getInstance().createAdNative(this);
        // 加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            // Nothing happens on load, because the ad is shown only once it renders. The 3500
            // given alongside this listener is the load timeout in milliseconds, and a failed load
            // reports to onSplashLoadFail.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is made visible before showSplashView attaches the ad to it.
                // Leaving this screen afterwards depends on the close listener below.
                mSplashContainer.setVisibility(View.VISIBLE);
                // 在容器中展示开屏广告
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Any closeType leads to MainActivity, and goToMain also clears the
                        // container.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                // A failed render leaves the splash step right away.
                goToMain();
            }

        }, 3500);
    }
}
