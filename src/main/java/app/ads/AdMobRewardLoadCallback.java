/*
 * Records a rewarded ad load on an AdMobBean. A failure clears rewardedAd and sets status to fail,
 * and a success stores the ad, sets status to suc and attaches adEventHandler. onAdFilled is never
 * called, so no fill counter or load time is recorded.
 */
package app.ads;

import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdMobRewardLoadCallback extends RewardedAdLoadCallback {
    public final AdMobBean bean;

    public AdMobRewardLoadCallback(AdMobBean bean) {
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
