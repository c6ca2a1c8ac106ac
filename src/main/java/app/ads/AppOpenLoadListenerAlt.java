/*
 * Records the outcome of a second app-open ad request on the shared AdMobBean. A failure sets
 * secondAppOpenStatus to "fail"; a fill stores the ad, marks it "suc" and stamps its load time.
 * Either outcome bumps one daily AdStats counter.
 */
package app.ads;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Load result of the second app-open slot; its fill time is what expires it. */
public final class AppOpenLoadListenerAlt extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdMobBean bean;

    public AppOpenLoadListenerAlt(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        bean.secondAppOpenStatus = "fail";
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        bean.secondAppOpenAd = appOpenAd;
        bean.secondAppOpenStatus = "suc";
        // Milliseconds since the epoch; the age of the ad is measured from this value.
        bean.secondAppOpenLoadTime = System.currentTimeMillis();
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_filled");
    }
}
