package app.ads;

import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded load result: a failure clears the bean's ad and sets status fail; a success stores the
 * ad and sets suc.
 */
public final class AdMobRewardLoadCallback extends RewardedAdLoadCallback {
    public final AdMobBean bean;

    public AdMobRewardLoadCallback(AdMobBean adMobBean) {
        this.bean = adMobBean;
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
        RewardedAd rewardedAd2 = rewardedAd;
        AdMobBean adMobBean = this.bean;
        adMobBean.rewardedAd = rewardedAd2;
        adMobBean.status = "suc";
        // The bean's event handler is attached as soon as the ad loads, so show and dismiss events
        // reach the bean.
        rewardedAd2.setFullScreenContentCallback(adMobBean.adEventHandler);
    }
}
