// Stand-in for the Pangle ad SDK's ad request (an ad service, not served by Maven Central).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Template size in dp; the stand-in has no template to size. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /** Image size in px; the stand-in has no image to size. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
