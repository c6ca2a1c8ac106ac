/*
 * Ad setup that runs once per Application. It records the Application in AdStats, keeps
 * AdMobBean.screenOnTime current through a screen-on receiver, and configures the static app-open
 * slot from string resources. It then builds two interstitial sources, orders them with an
 * AdSourceComparator holding the default source name, and loads them in that order.
 */
package app.ads;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.welrovan.oreo.R;

import java.util.Collections;

import adsupport.AdSourceRegistry;

/**
 * The ads' start, called once by the store host: it builds the app-open slot, which then follows
 * the app to the foreground, and the interstitial slots of each source, default source first, and
 * starts loading them. The screen going on makes app-open ads possible again.
 */
public final class AdSlots {
    public static AdMobBean appOpen;

    public static void start(Application app) {
        // Calling again with the same Application returns at once, while a different Application
        // would append two more sources to the shared list.
        if (AdStats.appContext == app) {
            return;
        }
        AdStats.appContext = app;
        AdStats.ensureMainHandler(app);
        AdStats.appOpenOnStart = true;
        // Set now, so the time is valid before any SCREEN_ON broadcast arrives.
        AdMobBean.screenOnTime = System.currentTimeMillis();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AdMobBean.screenOnTime = System.currentTimeMillis();
                AdStats.screenOff = false;
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_ON));

        appOpen = new AdMobBean();
        appOpen.source = "admob";
        appOpen.placement = "app_open";
        appOpen.adUnitId = app.getString(R.string.admob_app_open_unit);
        appOpen.secondAdUnitId = app.getString(R.string.admob_app_open_second_unit);
        appOpen.setAdType("app_open");

        AdMobBean admob = new AdMobBean();
        admob.source = "admob";
        admob.adUnitId = app.getString(R.string.admob_interstitial_unit);
        FacebookAd facebook = new FacebookAd();
        facebook.adUnitId = app.getString(R.string.fb_interstitial_placement);
        AdStats stats = new AdStats();
        stats.defaultSource = app.getString(R.string.ad_default_source);
        // Insertion order does not decide the loading order; the sort below does.
        Collections.addAll(AdSourceRegistry.sources, facebook, admob);
        Collections.sort(AdSourceRegistry.sources, new AdSourceComparator(stats));
        // Every element must be a BaseAd, or the cast throws ClassCastException.
        for (Object source : AdSourceRegistry.sources) {
            ((BaseAd) source).load(app);
        }
    }
}
