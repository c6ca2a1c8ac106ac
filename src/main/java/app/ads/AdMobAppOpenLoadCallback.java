package app.ads;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.ListUtil;
import java.util.Objects;

public final class AdMobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdMobBean bean;

    public AdMobAppOpenLoadCallback(AdMobBean bean) {
        this.bean = bean;
    }

    /**
     * On failure -1 is logged as the request time, but only when a request was stamped and
     * logRequestTime is still true; logRequestTime is then turned off.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdMobBean adMobBean = this.bean;
        adMobBean.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
        if (adMobBean.lastRequestTime <= 0 || !adMobBean.logRequestTime) {
            return;
        }
        ListUtil.logParam(AdStats.appContext, "openapp_ad_req_time", "-1");
        adMobBean.logRequestTime = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AdMobBean adMobBean = this.bean;
        adMobBean.appOpenAd = appOpenAd;
        long currentTimeMillis = System.currentTimeMillis();
        long requestTime = adMobBean.lastRequestTime;
        // Timing is logged once per stamped request: lastRequestTime and logRequestTime are reset
        // right after logging.
        if (requestTime > 0 && adMobBean.logRequestTime) {
            long elapsedMillis = currentTimeMillis - requestTime;
            long wholeSeconds = (int) (elapsedMillis / 1000);
            int seconds = (int) (wholeSeconds + (elapsedMillis % 1000 > 0 ? 1 : 0));
            ListUtil.logParam(AdStats.appContext, "openapp_ad_req_time", "" + seconds);
            adMobBean.lastRequestTime = -1L;
            adMobBean.logRequestTime = false;
        }
        adMobBean.onAdFilled();
    }
}
