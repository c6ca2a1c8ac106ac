/*
 * Handles failure and click events of native ads for one AdMobBean. A failure marks the bean
 * "fail" and counts an unfilled request; a click only counts a daily click.
 */
package app.ads;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Native request failures and clicks, counted as for the other slots. */
public final class NativeAdListener extends AdListener {
    public final AdMobBean bean;

    public NativeAdListener(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        bean.status = "fail";
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdClicked() {
        // Clicks leave the bean untouched; only the counter moves.
        AdStats.incrementCounter(AdStats.appContext, "daily_click_ad");
    }
}
