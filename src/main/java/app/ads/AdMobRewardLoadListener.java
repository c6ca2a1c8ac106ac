/*
 * Applies a rewarded ad load result to an AdMobBean in the same way as AdMobRewardLoadCallback:
 * failure nulls rewardedAd and marks status fail, and success keeps the ad, marks it suc and hooks
 * up adEventHandler. No fill is counted and lastLoadTime stays unchanged.
 */
package app.ads;

import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdMobRewardLoadListener extends RewardedAdLoadCallback {
    public final AdMobBean bean;

    public AdMobRewardLoadListener(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        AdMobBean adMobBean = this.bean;
        adMobBean.rewardedAd = null;
        adMobBean.status = "fail";
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdMobBean adMobBean = this.bean;
        adMobBean.rewardedAd = rewardedAd;
        adMobBean.status = "suc";
        rewardedAd.setFullScreenContentCallback(adMobBean.adEventHandler);
    }
}
