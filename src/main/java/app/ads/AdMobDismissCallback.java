/*
 * Receives full-screen show, dismiss and show-failure events for an AdMobBean and updates its
 * state, with kind choosing between two behaviours. Kind 0 handles the bean's main ad slots
 * (interstitial, rewarded interstitial, app open) together with status, and any other kind handles
 * the second app-open slot and secondAppOpenStatus. On dismissal the bean's closed listener is
 * called once and then cleared, and an InsetsListener is posted to the main handler two seconds
 * later for the app-open and rewarded-interstitial types in kind 0, and always for other kinds.
 */
package app.ads;

import android.text.TextUtils;

import com.android.billingclient.api.AdStats;
import com.android.billingclient.api.InsetsListener;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class AdMobDismissCallback extends FullScreenContentCallback {
    public final int kind;
    public final AdMobBean bean;

    /**
     * Kind 0 selects the main-slot branch in all three callbacks; any other value falls through to
     * the default branches.
     */
    public AdMobDismissCallback(AdMobBean bean, int kind) {
        this.kind = kind;
        this.bean = bean;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                Objects.toString(bean.listener);
                AdClosedListener listener = bean.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (TextUtils.equals("interstitial", bean.adType)) {
                    // Cleared on dismissal and set on show, so isInterstitialShowing is true only
                    // while an interstitial is on screen.
                    AdMobBean.isInterstitialShowing = false;
                }
                bean.listener = null;
                // Only app-open and rewarded-interstitial dismissals schedule the delayed
                // follow-up; an interstitial dismissal returns without it.
                if (TextUtils.equals(bean.adType, "app_open") || TextUtils.equals(bean.adType, "reward_interstitial")) {
                    // ensureMainHandler runs first so that mainHandler is set before postDelayed
                    // uses it.
                    AdStats.ensureMainHandler(AdStats.appContext);
                    AdStats.mainHandler.postDelayed(new InsetsListener(this, 10), 2000L);
                    return;
                }
                return;
            default:
                super.onAdDismissedFullScreenContent();
                Objects.toString(bean.listener);
                AdClosedListener closeListener = bean.listener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                // The listener is cleared after it is called, so a later dismissal on this bean
                // cannot call the same listener again.
                bean.listener = null;
                AdStats.ensureMainHandler(AdStats.appContext);
                AdStats.mainHandler.postDelayed(new InsetsListener(this, 11), 2000L);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdMobBean adMobBean = this.bean;
        switch (this.kind) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                String placement = adMobBean.placement;
                Objects.toString(adError);
                adMobBean.status = "none";
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                Objects.toString(adError);
                // Only the second slot's status is reset here; the main status is left as it was.
                adMobBean.secondAppOpenStatus = "none";
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdMobBean adMobBean = this.bean;
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                // All three main ad references are cleared whichever one was shown, and status
                // goes back to none.
                adMobBean.interstitialAd = null;
                adMobBean.rewardedInterstitialAd = null;
                adMobBean.appOpenAd = null;
                if (TextUtils.equals("interstitial", adMobBean.adType)) {
                    AdMobBean.isInterstitialShowing = true;
                }
                adMobBean.status = "none";
                // A lastRequestTime of -1 marks no pending request, which also stops
                // AdMobAppOpenLoadCallback from logging request timing, since it requires a value
                // above zero.
                adMobBean.lastRequestTime = -1L;
                AdStats.incrementCounter(AdStats.appContext, "daily_show_ad");
                return;
            default:
                super.onAdShowedFullScreenContent();
                adMobBean.secondAppOpenAd = null;
                adMobBean.secondAppOpenStatus = "none";
                adMobBean.lastRequestTime = -1L;
                AdStats.incrementCounter(AdStats.appContext, "daily_show_ad");
                return;
        }
    }
}
