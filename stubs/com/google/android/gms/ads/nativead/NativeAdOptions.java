package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK's NativeAdOptions. */
public class NativeAdOptions {
    public static class Builder {
        /**
         * Ignores placement, unlike the SDK, whose built options keep it.
         */
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
