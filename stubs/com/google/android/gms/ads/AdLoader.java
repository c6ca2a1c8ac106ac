package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for the Google Mobile Ads SDK's native AdLoader: each request ends in no fill. */
public class AdLoader {
    private AdListener listener;

    public boolean isLoading() {
        return false;
    }

    public void loadAds(AdRequest request, int maxAds) {
        AdListener to = listener;
        new Handler(Looper.getMainLooper()).post(() -> to.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
