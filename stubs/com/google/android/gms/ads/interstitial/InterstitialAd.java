package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads end in no fill. */
public abstract class InterstitialAd {
    /**
     * Ignores the context, the unit id and the request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.noFill(callback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
