// Stand-in for the Pangle ad SDK's banner and interstitial ads (an ad service, not served by Maven Central).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
