// Stand-in for the Pangle ad SDK's init settings (an ad service, not served by Maven Central).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final String data;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        data = builder.data;
    }

    public static final class Builder {
        private String appId;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** Extra settings as the SDK's JSON list, e.g. the personal-ads switch. */
        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
