/*
 * Handles the result of an interstitial load for an AdMobBean. A failure sets the bean's status to
 * fail and adds one to the daily unfilled-request counter. A success stores the ad, attaches the
 * bean's contentCallback, and then calls onAdFilled, which counts the fill, sets status to suc and
 * stamps the load time.
 */
package app.ads;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobBean bean;

    public AdMobInterstitialLoadCallback(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdMobBean adMobBean = this.bean;
        // The error getters and the bean's toString have no effect; only the status and the
        // counter change.
        adMobBean.status = "fail";
        loadAdError.getDomain();
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        adMobBean.toString();
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdMobBean adMobBean = this.bean;
        adMobBean.interstitialAd = interstitialAd;
        // The shared contentCallback is attached before the bean records the fill, so show
        // and dismiss events are caught once the ad is usable.
        interstitialAd.setFullScreenContentCallback(adMobBean.contentCallback);
        adMobBean.onAdFilled();
    }
}
