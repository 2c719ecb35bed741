// Stand-in for the Pangle ad SDK's ad manager (an ad service, not served by Maven Central).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
