package app.ads;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adconfig.AdConfig;
import analytics.ListUtil;
import java.util.Objects;

public final class AdMobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdMobBean bean;

    public AdMobAppOpenLoadCallback(AdMobBean adMobBean) {
        this.bean = adMobBean;
    }

    /**
     * On failure -1 is logged as the request time, but only when a request was stamped and
     * adsEnabled is still true; adsEnabled is then turned off.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdMobBean adMobBean = this.bean;
        adMobBean.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        int i = AdConfig.flag;
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
        if (adMobBean.lastRequestTime <= 0 || !adMobBean.adsEnabled) {
            return;
        }
        ListUtil.logParam(AdStats.appContext, "openapp_ad_req_time", "-1");
        adMobBean.adsEnabled = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd appOpenAd2 = appOpenAd;
        super.onAdLoaded(appOpenAd2);
        AdMobBean adMobBean2 = this.bean;
        adMobBean2.appOpenAd = appOpenAd2;
        long currentTimeMillis = System.currentTimeMillis();
        long requestTime = adMobBean2.lastRequestTime;
        // Timing is logged once per stamped request: lastRequestTime and adsEnabled are reset
        // right after logging.
        if (requestTime > 0 && adMobBean2.adsEnabled) {
            long j = currentTimeMillis - requestTime;
            long j2 = (int) (j / 1000);
            int i = (int) (j2 + (j % 1000 > 0 ? 1 : 0));
            ListUtil.logParam(AdStats.appContext, "openapp_ad_req_time", "" + i);
            adMobBean2.lastRequestTime = -1L;
            adMobBean2.adsEnabled = false;
        }
        adMobBean2.onAdFilled();
    }
}
