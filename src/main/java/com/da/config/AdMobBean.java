/*
 * Keeps one ad slot of a configured type (interstitial, rewarded interstitial, native, rewarded or
 * app open) and issues Google Mobile Ads load requests for it, tracking progress in the inherited
 * status string ("none", "loading", "suc", "fail"). Both load and show gate each request on the
 * AdStats daily counters, AdStats.isAdAllowed and an interval from AdIntervalUtil, then branch on
 * adType. The SDK callback objects held as fields are built with a reference to this instance.
 * Only setAdType with "app_open" registers this object for activity lifecycle callbacks, which
 * keep currentActivity pointing at the latest started or resumed activity. The ON_START handler
 * then shows a ready app-open ad once every check in showAppOpenAdIfAvailable passes.
 */
package com.da.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AdStats;
import com.facebook.ads.e;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Objects;

import java.util.LinkedList;

import app.ads.BaseAd;
import app.ads.AdMobRewardLoadCallback;
import app.ads.AdMobFullScreenCallback;
import app.ads.AdMobRewardLoadListener;
import app.ads.AdMobDismissCallback;
import app.ads.AdMobInterstitialLoadCallback;
import app.ads.AdMobRewardedInterstitialLoadCallback;
import app.ads.AdMobAppOpenLoadCallback;
import app.ads.AppOpenLoadListenerAlt;
import app.ads.NativeAdLoadListener;
import app.ads.NativeAdListener;

import app.launcher.tasks.BackgroundActionRunnable;

import settings.AppFlags;

import interval.AdIntervalUtil;

import collection.ListUtil;

/**
 * Ad slot backed by the Google Mobile Ads SDK. When parent is set, availability and retrieval go
 * to it and this instance never loads. For "app_open" it also keeps a second, independent slot
 * (secondAppOpenAd / secondAppOpenStatus) keyed by secondAdUnitId.
 */
public class AdMobBean extends BaseAd implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Read once when the class loads; when false, isReady and getAd return false and null, and
     * show (past super.show), load and showAppOpenAdIfAvailable request or show nothing.
     */
    public static final boolean ADS_ENABLED = AppFlags.adsEnabled;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Filled by the native loader, which asks for up to 3 ads per request; getAd removes from the
     * front, so each ad is handed out once.
     */
    public final LinkedList<NativeAd> nativeAds = new LinkedList<>();
    public AppOpenAd appOpenAd;
    public AppOpenAd secondAppOpenAd;
    /**
     * Uses the same status strings as status, but for the second app-open slot; load only requests
     * for it when it is "fail", "none", or "suc" and expired.
     */
    public String secondAppOpenStatus = "none";
    /**
     * Read by isSecondAppOpenAdExpired, where a negative value counts as expired.
     */
    public long secondAppOpenLoadTime;
    public boolean logRequestTime = true;
    public boolean canShow = true;
    /**
     * Index 0 is attached to the first app-open slot when it is shown; the index-1 instance below
     * serves the second slot.
     */
    public final AdMobDismissCallback contentCallback = new AdMobDismissCallback(this, 0);
    public final AdMobInterstitialLoadCallback interstitialLoadCallback = new AdMobInterstitialLoadCallback(this);
    public final AdMobRewardedInterstitialLoadCallback rewardedInterstitialLoadCallback = new AdMobRewardedInterstitialLoadCallback(this);
    public final AdMobAppOpenLoadCallback appOpenLoadCallback = new AdMobAppOpenLoadCallback(this);
    public final AdMobDismissCallback secondAppOpenContentCallback = new AdMobDismissCallback(this, 1);
    public final AppOpenLoadListenerAlt secondAppOpenLoadCallback = new AppOpenLoadListenerAlt(this);
    public AdLoader nativeAdLoader;
    public final NativeAdLoadListener nativeAdLoadedListener = new NativeAdLoadListener(this);
    public final NativeAdListener nativeAdListener = new NativeAdListener(this);
    public RewardedAd rewardedAd;
    /**
     * Set on ON_STOP and compared in showAppOpenAdIfAvailable; the initial -1 makes the elapsed
     * time huge, so the first show is not held back by it.
     */
    public long lastStopTime = -1;
    public Activity currentActivity;
    /**
     * showAppOpenAdIfAvailable shows nothing while this is negative; onStop sets it to -1 when the
     * display is off.
     */
    public static long screenOnTime = -1;
    /**
     * While true, showAppOpenAdIfAvailable skips the app-open ad.
     */
    public static boolean isInterstitialShowing = false;
    public final AdMobFullScreenCallback adEventHandler = new AdMobFullScreenCallback(this);

    /**
     * With a parent, the answer is the parent's; otherwise true when status is "suc" and an
     * interstitial, rewarded interstitial or rewarded ad is held or the native queue is non-empty,
     * or, for "app_open", when either app-open slot is ready.
     */
    @Override
    public final boolean isReady() {
        if (ADS_ENABLED) {
            if (parent != null) {
                return parent.isReady();
            } else {
                toString();
                return interstitialAd != null && TextUtils.equals(status, "suc")
                        || rewardedInterstitialAd != null && TextUtils.equals(status, "suc")
                        || TextUtils.equals(status, "suc") && ListUtil.isNotEmpty(nativeAds)
                        || rewardedAd != null && TextUtils.equals(status, "suc")
                        || TextUtils.equals("app_open", adType) && isAppOpenAdReady();
            }
        }
        return false;
    }

    /**
     * Only interstitial and native slots hand out an ad; other types give null. A native ad is
     * removed as it is returned, so after three calls on a full queue of three it is empty, while
     * an interstitial is returned again on each call.
     */
    @Override
    public final Object getAd() {
        if (ADS_ENABLED) {
            if (parent != null) {
                return parent.getAd();
            } else {
                toString();
                if (TextUtils.equals(adType, "interstitial") && interstitialAd != null) {
                    return interstitialAd;
                }
                if (TextUtils.equals(adType, "native") && ListUtil.isNotEmpty(nativeAds)) {
                    return nativeAds.removeFirst();
                }
            }
        }
        return null;
    }

    /**
     * Beyond super.show, this displays nothing itself; it only starts a fresh load for the slot
     * when the gates below allow it.
     */
    @Override
    public final void show(Activity activity) {
        super.show(activity);
        // Requests are made only from a thread with a Looper; on other threads the call ends after
        // super.show.
        if (ADS_ENABLED && parent == null && Looper.myLooper() != null) {
            final Context appContext = activity.getApplicationContext();

            int dailyClickAd = AdStats.getCounter(appContext, "daily_click_ad");
            int dailyShowAd = AdStats.getCounter(appContext, "daily_show_ad");
            int dailyFilledAd = AdStats.getCounter(appContext, "daily_req_ad_filled");
            int dailyNoFilledAd = AdStats.getCounter(appContext, "daily_req_ad_no_filled");
            // The nested ifs form an AND: loading stops only when all three daily counters exceed
            // maxRequests, maxShows and maxClicks. If any one is at or below its limit, loading
            // continues.
            if (dailyFilledAd + dailyNoFilledAd > AdStats.maxRequests) {
                if (dailyShowAd > AdStats.maxShows) {
                    if (dailyClickAd > AdStats.maxClicks) {
                        return;
                    }
                }
            }
            if (!AdStats.isAdAllowed(appContext)) {
                return;
            }
            // Example: if getIntervalSeconds returns 30, interval is 30000 ms, so a call 20000 ms
            // after the last request issues nothing.
            long interval = AdIntervalUtil.getIntervalSeconds(appContext) * 1000L;
            boolean allowRequest = false;
            // For app open, either timestamp being old enough allows a request; lastLoadTime is
            // the one load advances for the second slot.
            if (TextUtils.equals(adType, "app_open")) {
                if (System.currentTimeMillis() - lastRequestTime >= interval
                        || System.currentTimeMillis() - lastLoadTime >= interval) {
                    allowRequest = true;
                }
            } else {
                if (System.currentTimeMillis() - lastRequestTime >= interval) {
                    allowRequest = true;
                }
            }
            // There is no app_open branch here, so app-open requests go through load.
            if (allowRequest) {
                if (TextUtils.equals(adType, "interstitial")) {
                    // A "loading" status blocks a second request until the load callback changes
                    // it; a "suc" ad is replaced only once isExpired reports it stale.
                    if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(appContext, adUnitId, adRequest, interstitialLoadCallback);
                        lastRequestTime = System.currentTimeMillis();
                        status = "loading";
                    }
                } else if (TextUtils.equals(adType, "reward_interstitial")) {
                    if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedInterstitialAd.load(appContext, adUnitId, adRequest, rewardedInterstitialLoadCallback);
                        status = "loading";
                        lastRequestTime = System.currentTimeMillis();
                    }
                } else if (TextUtils.equals(adType, "native")) {
                    // Beyond the status rule, the loader is rebuilt when none exists yet or when
                    // the queue is drained and the current loader is idle, so a "suc" slot whose
                    // ads were all taken gets refilled.
                    if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired()) || nativeAdLoader == null || (nativeAds.size() == 0 && !nativeAdLoader.isLoading())) {
                        toString();
                        nativeAdLoader = new AdLoader.Builder(appContext, adUnitId)
                                .forNativeAd(nativeAdLoadedListener)
                                .withAdListener(nativeAdListener)
                                .withNativeAdOptions(new NativeAdOptions.Builder()
                                        .setAdChoicesPlacement(1)
                                        .build())
                                .build();
                        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
                        status = "loading";
                        lastRequestTime = System.currentTimeMillis();
                    }
                } else if (TextUtils.equals(adType, "reward")) {
                    // Here the request also goes out whenever no rewarded ad is held, whatever the
                    // status.
                    if (rewardedAd == null || TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        toString();
                        status = "loading";
                        lastRequestTime = System.currentTimeMillis();
                        RewardedAd.load(appContext, adUnitId, adRequest, new AdMobRewardLoadCallback(this));
                    }
                }
            }
        }
    }

    @Override
    public final void setAdType(String type) {
        adType = type;
        // Only "app_open" hooks into the activity lifecycle; other types just store the name.
        if (TextUtils.equals(type, "app_open")) {
            AdStats.appContext.registerActivityLifecycleCallbacks(this);
            AdStats.mainHandler.post(new androidx.activity.ProcessObserverRunnable(this, 29));
        }
    }

    /**
     * Follows show's gates and per-type branches, with one extra branch for "app_open" that can
     * load both app-open slots in one call.
     */
    @Override
    public final void load(Context context) {
        if (ADS_ENABLED && parent == null && Looper.myLooper() != null) {
            Context appContext = context.getApplicationContext();

            int dailyClickAd = AdStats.getCounter(appContext, "daily_click_ad");
            int dailyShowAd = AdStats.getCounter(appContext, "daily_show_ad");
            int dailyFilledAd = AdStats.getCounter(appContext, "daily_req_ad_filled");
            int dailyNoFilledAd = AdStats.getCounter(appContext, "daily_req_ad_no_filled");
            // Same daily gate as show, but here the isAdAllowed check is folded into allowRequest
            // below.
            if (dailyFilledAd + dailyNoFilledAd > AdStats.maxRequests) {
                if (dailyShowAd > AdStats.maxShows) {
                    if (dailyClickAd > AdStats.maxClicks) {
                        return;
                    }
                }
            }

            // Example for app open: if lastRequestTime is 5 s old but lastLoadTime is 60 s old
            // with a 30 s interval, allowRequest is true; the first slot is then skipped by its
            // own check, while the second slot may still load.
            long interval = AdIntervalUtil.getIntervalSeconds(appContext) * 1000L;
            boolean allowRequest = false;
            if (TextUtils.equals(adType, "app_open")) {
                if (System.currentTimeMillis() - lastRequestTime >= interval
                        || System.currentTimeMillis() - lastLoadTime >= interval) {
                    allowRequest = true;
                }
            } else {
                if (System.currentTimeMillis() - lastRequestTime >= interval) {
                    allowRequest = true;
                }
            }
            if (allowRequest && AdStats.isAdAllowed(appContext)) {
                toString();
                if (TextUtils.equals(adType, "interstitial")) {
                    if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(appContext, adUnitId, adRequest, interstitialLoadCallback);
                        lastRequestTime = System.currentTimeMillis();
                        status = "loading";
                    }
                } else if (TextUtils.equals(adType, "reward_interstitial")) {
                    if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedInterstitialAd.load(appContext, adUnitId, adRequest, rewardedInterstitialLoadCallback);
                        status = "loading";
                        lastRequestTime = System.currentTimeMillis();
                    }
                } else if (TextUtils.equals(adType, "app_open")) {
                    // Uses a strict greater-than, so a call exactly one interval after the last
                    // request does not load the first slot, though it passes the >= test above.
                    if (System.currentTimeMillis() - lastRequestTime > interval) {
                        if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            // If the SDK call throws, status falls back to "none" so the next load
                            // call can try again.
                            try {
                                AppOpenAd.load(appContext, adUnitId, adRequest, appOpenLoadCallback);
                                status = "loading";
                                lastRequestTime = System.currentTimeMillis();
                            } catch (Exception exception) {
                                exception.toString();
                                status = "none";
                            }
                        }
                    }
                    // The second slot loads secondAdUnitId and is disabled when that is empty or
                    // "0".
                    if (!TextUtils.isEmpty(secondAdUnitId) && !TextUtils.equals("0", secondAdUnitId)) {
                        // The second slot is paced by lastLoadTime, independently of
                        // lastRequestTime used by the first slot.
                        if (System.currentTimeMillis() - lastLoadTime > interval) {
                            if (TextUtils.equals(secondAppOpenStatus, "fail") || TextUtils.equals(secondAppOpenStatus, "none") || (TextUtils.equals(secondAppOpenStatus, "suc") && isSecondAppOpenAdExpired())) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                try {
                                    AppOpenAd.load(appContext, secondAdUnitId, adRequest, secondAppOpenLoadCallback);
                                    secondAppOpenStatus = "loading";
                                    lastLoadTime = System.currentTimeMillis();
                                } catch (Exception exception) {
                                    exception.toString();
                                    secondAppOpenStatus = "none";
                                }
                            }
                        }
                    }
                } else if (TextUtils.equals(adType, "native")) {
                    if (TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired()) || nativeAdLoader == null || (nativeAds.isEmpty() && !nativeAdLoader.isLoading())) {
                        toString();
                        nativeAdLoader = new AdLoader.Builder(appContext, adUnitId)
                                .forNativeAd(nativeAdLoadedListener)
                                .withAdListener(nativeAdListener)
                                .withNativeAdOptions(new NativeAdOptions.Builder()
                                        .setAdChoicesPlacement(1)
                                        .build())
                                .build();
                        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
                        status = "loading";
                        lastRequestTime = System.currentTimeMillis();
                    }
                } else if (TextUtils.equals(adType, "reward")) {
                    if (rewardedAd == null || TextUtils.equals(status, "fail") || TextUtils.equals(status, "none") || (TextUtils.equals(status, "suc") && isExpired())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        toString();
                        status = "loading";
                        lastRequestTime = System.currentTimeMillis();
                        // Uses AdMobRewardLoadListener, whereas show uses
                        // AdMobRewardLoadCallback.
                        RewardedAd.load(appContext, adUnitId, adRequest, new AdMobRewardLoadListener(this));
                    }
                }
            }
        }
    }

    /**
     * The first slot, checked with the inherited isExpired, is tried before the second slot;
     * either being fresh and "suc" is enough.
     */
    public final boolean isAppOpenAdReady() {
        if (TextUtils.equals(status, "suc") && appOpenAd != null && !isExpired()) {
            return true;
        }
        return TextUtils.equals(secondAppOpenStatus, "suc") && secondAppOpenAd != null && !isSecondAppOpenAdExpired();
    }

    // The second app open ad is considered stale after one hour.
    public final boolean isSecondAppOpenAdExpired() {
        // 3600000 ms is 60 × 60 × 1000. Example: loaded 3600001 ms ago gives true, exactly 3600000
        // ms ago gives false.
        long loadTime = secondAppOpenLoadTime;
        return loadTime < 0 || (System.currentTimeMillis() - loadTime) > 3600000;
    }

    /**
     * Each nested check must pass for an ad to be shown; the first failing one ends the call
     * silently.
     */
    public final void showAppOpenAdIfAvailable() {
        if (ADS_ENABLED) {
            if (!AdStats.appOpenDisabled) {
                if (isAppOpenAdReady()) {
                    String activityName = "";
                    if (currentActivity != null) {
                        activityName = currentActivity.getLocalClassName();
                    }
                    // The minimum gap is a float from shared preferences in minutes, default 5,
                    // times 60000. Example: with the default, 300000 ms; a stop 120000 ms ago
                    // gives 120000 < 300000, so no ad is shown.
                    if (!(System.currentTimeMillis() - lastStopTime < AdStats.appContext.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getFloat("openapp_ad_use_third_app_min_d5", 5f) * 60000)) {
                        if (!isInterstitialShowing) {
                            if (screenOnTime >= 0L) {
                                if (AdIntervalUtil.canShowAppOpenAd(AdStats.appContext)) {
                                    if (!AdStats.screenOff) {
                                        // Three activities are excluded: one fixed class name, any
                                        // name ending in "AddItemActivity", and the Google Mobile
                                        // Ads ad activity itself, so the app-open ad is not shown
                                        // over them.
                                        if (!TextUtils.equals("com.welrovan.theme.store.ThemeDownloadActivity", activityName)) {
                                            if (activityName == null || !activityName.endsWith("AddItemActivity")) {
                                                if (!TextUtils.equals("com.google.android.gms.ads.AdActivity", activityName)) {
                                                    // The first slot is preferred and shown with
                                                    // contentCallback; the second slot is used only when
                                                    // the first is not ready, with its own callback.
                                                    if (TextUtils.equals(status, "suc") && appOpenAd != null && !isExpired()) {
                                                        appOpenAd.setFullScreenContentCallback(contentCallback);
                                                        appOpenAd.show(currentActivity);
                                                    } else if (TextUtils.equals(secondAppOpenStatus, "suc") && secondAppOpenAd != null && !isSecondAppOpenAdExpired()) {
                                                        secondAppOpenAd.setFullScreenContentCallback(secondAppOpenContentCallback);
                                                        secondAppOpenAd.show(currentActivity);
                                                    }
                                                    // Recorded after either branch, feeding the
                                                    // AdIntervalUtil.canShowAppOpenAd check above on
                                                    // later calls.
                                                    AdIntervalUtil.recordAppOpenShown(AdStats.appContext);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when no app-open ad is ready; a ready ad blocked by any gate
                    // above does nothing. A runnable is scheduled on AdStats.mainHandler after 2000 ms.
                    AdStats.ensureMainHandler(AdStats.appContext);
                    AdStats.mainHandler.postDelayed(new BackgroundActionRunnable(this, 6), 2000);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The app-open attempt happens on start only when AdStats.appOpenOnStart is set.
        if (AdStats.appOpenOnStart) {
            if (currentActivity != null) {
                Objects.toString(currentActivity.getIntent());
            }
            // With the screen check enabled and a current activity on devices of one brand, the
            // attempt is posted to the activity's decor view with no delay instead of run
            // directly; a failure reaching the window is printed and no attempt is made.
            if (AppFlags.appOpenScreenCheck && currentActivity != null && "realme".equalsIgnoreCase(Build.BRAND)) {
                try {
                    View decorView = currentActivity.getWindow().getDecorView();
                    decorView.postDelayed(new e(this, 7), 0L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                showAppOpenAdIfAvailable();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Recorded on every stop; showAppOpenAdIfAvailable measures the minimum gap from it.
        lastStopTime = System.currentTimeMillis();
        if (AppFlags.appOpenScreenCheck) {
            try {
                // Only with the screen check enabled; a display in STATE_OFF marks the screen off
                // and makes screenOnTime negative, which blocks app-open shows until both are set
                // back.
                int displayState = ((WindowManager) AdStats.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getState();
                if (displayState == Display.STATE_OFF) {
                    screenOnTime = -1L;
                    AdStats.screenOff = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Kept as the target activity for app-open show calls until that activity is destroyed.
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so a newer activity set by a
        // later start or resume is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Objects.toString(activity);
        // Set on start as well as on resume, so the target activity is current before it resumes.
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }
}
