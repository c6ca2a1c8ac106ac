/*
 * Interstitial wrapper over the Facebook Audience Network SDK that also acts as its listener, so
 * error, click, impression and dismissal events come back to this object. Before requesting, load
 * and show both check that a fixed package is installed, that the stored pkg_name preference
 * matches this app, the daily counters, the request interval and AdStats.isAdAllowed. Status moves
 * to loading on request, to suc through onAdFilled, and to fail or none on error or dismissal.
 * When a parent is set, getAd, isReady and show go to the parent instead, and load returns early.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.billingclient.api.AdStats;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;

import interval.AdIntervalUtil;
import analytics.ListUtil;
import app.launcher.tasks.ControlRunnable;
import util.ToastUtil;

public final class FacebookAd extends BaseAd implements InterstitialAdListener, NativeAdsManager.Listener {
    // Cached check result: -1 unknown, 0 not installed, 1 installed.
    public static int facebookInstalled = -1;
    public InterstitialAd interstitialAd;

    /**
     * The check runs once per process and is then cached; any lookup exception, including a
     * missing package, counts as not installed.
     */
    public static boolean isFacebookInstalled(Context context) {
        if (facebookInstalled == -1) {
            PackageManager packageManager = context.getPackageManager();
            try {
                if (packageManager.getPackageInfo("com.facebook.katana", 0) != null) {
                    facebookInstalled = 1;
                } else {
                    facebookInstalled = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                facebookInstalled = 0;
            }
        }
        if (facebookInstalled == 0) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getAd() {
        BaseAd baseAd = this.parent;
        if (baseAd != null) {
            return baseAd.getAd();
        }
        toString();
        if (this.adType.equals("interstitial")) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                return this.interstitialAd;
            }
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        BaseAd baseAd = this.parent;
        if (baseAd != null) {
            return baseAd.isReady();
        }
        toString();
        if (this.adType.equals("interstitial")) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAdError(AdError adError) {
        adError.getErrorMessage();
        toString();
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
        this.status = "fail";
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Clearing lastRequestTime to -1 makes the interval gate in load and show pass, since the
        // elapsed time then exceeds any interval.
        this.lastRequestTime = -1L;
        AdStats.incrementCounter(AdStats.appContext, "daily_show_ad");
    }

    @Override
    public final void load(Context context) {
        if (context == null) {
            return;
        }
        boolean isFacebookInstalled = isFacebookInstalled(context);
        boolean connected = ToastUtil.isNetworkAvailable();
        if (isFacebookInstalled) {
            ListUtil.logParam(context, "newad_fb_request_fb_para", "hasfb");
        } else {
            ListUtil.logParam(context, "newad_fb_request_fb_para", "nofb");
        }
        if (connected) {
            ListUtil.logParam(context, "newad_fb_request_conn_para", "hasconn");
        } else {
            ListUtil.logParam(context, "newad_fb_request_conn_para", "noconn");
        }
        if (isFacebookInstalled && connected) {
            // With a 30 s interval and a request 10 s ago, 10,000 < 30,000, so the method returns
            // without loading.
            if (System.currentTimeMillis() - this.lastRequestTime < AdIntervalUtil.getIntervalSeconds(context) * 1000L) {
                return;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
            // A missing pkg_name key compares as an empty string; a wrapper with a parent never
            // loads on its own.
            if (!TextUtils.equals(sharedPreferences.contains("pkg_name") ? sharedPreferences.getString("pkg_name", "") : "", context.getPackageName()) || this.parent != null) {
                return;
            }
            int clicks = AdStats.getCounter(context, "daily_click_ad");
            int shows = AdStats.getCounter(context, "daily_show_ad");
            int filled = AdStats.getCounter(context, "daily_req_ad_filled");
            // The method continues when any one of the three limits holds: total requests (filled
            // plus unfilled), shows or clicks.
            if (!(AdStats.getCounter(context, "daily_req_ad_no_filled") + filled <= AdStats.maxRequests || shows <= AdStats.maxShows || clicks <= AdStats.maxClicks)) {
                return;
            }
            if (!AdStats.isAdAllowed(context)) {
                return;
            }
            toString();
            if (TextUtils.equals(this.adType, "interstitial")) {
                InterstitialAd interstitialAd = this.interstitialAd;
                // A new SDK ad is created only when none is held or the status is fail or none;
                // while the status is loading or suc, the existing ad is kept.
                if (interstitialAd == null || TextUtils.equals(this.status, "fail") || TextUtils.equals(this.status, "none")) {
                    InterstitialAd newAd = new InterstitialAd(context, this.adUnitId);
                    this.interstitialAd = newAd;
                    newAd.loadAd(newAd.buildLoadAdConfig().withAdListener(this).build());
                    this.lastRequestTime = System.currentTimeMillis();
                    this.status = "loading";
                }
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        AdStats.incrementCounter(AdStats.appContext, "daily_click_ad");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_no_filled");
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
            this.status = "fail";
            adError.getErrorCode();
            adError.getErrorMessage();
            toString();
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The dismissed ad is destroyed and dropped and status is set to none, so the next
            // load or show requests a fresh ad.
            interstitialAd.destroy();
            this.interstitialAd = null;
            this.status = "none";
        }
        AdClosedListener adClosedListener = this.listener;
        if (adClosedListener != null) {
            adClosedListener.onAdClosed();
        }
        AdStats.ensureMainHandler(AdStats.appContext);
        // A ControlRunnable of kind 7 runs two seconds after dismissal; ensureMainHandler runs
        // first so that mainHandler exists.
        AdStats.mainHandler.postDelayed(new ControlRunnable(this, 7), 2000L);
        toString();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        toString();
    }

    /**
     * Runs the same gates as load but in a different order and before the parent check, then hands
     * off to the parent or starts a fresh interstitial request; it never calls the SDK's show.
     */
    @Override
    public final void show(Activity activity) {
        if (!isFacebookInstalled(activity)) {
            return;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        if (!TextUtils.equals(sharedPreferences.contains("pkg_name") ? sharedPreferences.getString("pkg_name", "") : "", activity.getPackageName())) {
            return;
        }
        int clicks = AdStats.getCounter(activity, "daily_click_ad");
        int shows = AdStats.getCounter(activity, "daily_show_ad");
        int filled = AdStats.getCounter(activity, "daily_req_ad_filled");
        if (!(AdStats.getCounter(activity, "daily_req_ad_no_filled") + filled <= AdStats.maxRequests || shows <= AdStats.maxShows || clicks <= AdStats.maxClicks)) {
            return;
        }
        if (System.currentTimeMillis() - this.lastRequestTime < AdIntervalUtil.getIntervalSeconds(activity) * 1000L) {
            return;
        }
        if (!AdStats.isAdAllowed(activity)) {
            return;
        }
        BaseAd baseAd = this.parent;
        if (baseAd != null) {
            baseAd.show(activity);
            return;
        }
        super.show(activity);
        if (TextUtils.equals(this.adType, "interstitial")) {
            // For a suc ad loaded 70 minutes ago, isExpired is true, so a replacement is
            // requested; a suc ad within the hour is kept.
            if (this.interstitialAd == null || TextUtils.equals(this.status, "fail") || TextUtils.equals(this.status, "none") || (TextUtils.equals(this.status, "suc") && isExpired())) {
                InterstitialAd interstitialAd = new InterstitialAd(activity, this.adUnitId);
                this.interstitialAd = interstitialAd;
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
                this.status = "loading";
                this.lastRequestTime = System.currentTimeMillis();
            }
        }
    }
}
