package app.ads;

import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded load result: a failure drops the bean's ad and sets status fail; a success keeps the ad
 * and sets suc.
 */
public final class AdMobRewardLoadListener extends RewardedAdLoadCallback {
    public final AdMobBean bean;

    public AdMobRewardLoadListener(AdMobBean adMobBean) {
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
        // The handler is attached on load, so every later full-screen event reaches the bean.
        rewardedAd2.setFullScreenContentCallback(adMobBean.adEventHandler);
    }
}
