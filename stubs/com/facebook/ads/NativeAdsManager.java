package com.facebook.ads;

/** Stand-in for Facebook Audience Network's NativeAdsManager: only its listener is used. */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
