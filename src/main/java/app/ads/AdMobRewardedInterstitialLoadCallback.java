/*
 * Handles the result of a rewarded interstitial load for an AdMobBean. A failure sets status to
 * fail and counts one daily unfilled request. A success stores the ad in rewardedInterstitialAd,
 * attaches contentCallback, and then runs onAdFilled to count the fill, set status to suc and
 * stamp lastLoadTime.
 */
package app.ads;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

public final class AdMobRewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdMobBean bean;

    public AdMobRewardedInterstitialLoadCallback(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdMobBean adMobBean = this.bean;
        // Nothing else on the bean is cleared on failure; any rewardedInterstitialAd from an
        // earlier load stays in place.
        adMobBean.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        adMobBean.toString();
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        AdMobBean adMobBean = this.bean;
        adMobBean.rewardedInterstitialAd = rewardedInterstitialAd;
        // Rewarded interstitials reuse the bean's contentCallback, so show and dismiss
        // handling matches plain interstitials.
        rewardedInterstitialAd.setFullScreenContentCallback(adMobBean.contentCallback);
        adMobBean.onAdFilled();
    }
}
