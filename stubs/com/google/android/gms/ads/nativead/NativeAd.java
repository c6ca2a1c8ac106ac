package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK's NativeAd. */
public abstract class NativeAd {
    /**
     * Lacks the SDK's accessors such as getHeadline and destroy.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
