/*
 * Holds the state that every ad wrapper shares: placement, source, type, unit ids, status string
 * and the request and load timestamps. Subclasses load the ad and expose it, while onAdFilled is
 * the common success step that counts a fill, sets status to suc and stamps lastLoadTime, which
 * isExpired then measures. setListener also registers the listener on the parent when one is set.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.AdStats;
import com.facebook.ads.Ad;

public abstract class BaseAd {
    public String adType;
    public String adUnitId;
    public String secondAdUnitId;
    public AdClosedListener listener;
    /**
     * A value of -1 means never loaded; isExpired counts any negative load time as expired.
     */
    public long lastLoadTime = -1;
    public long lastRequestTime = -1;
    public BaseAd parent;
    public String placement;
    public long requestCount;
    public String source;
    public String status;

    public BaseAd() {
        this.source = "fb";
        this.placement = "Boost";
        this.adType = "interstitial";
        this.status = "none";
        this.requestCount = -1L;
        this.parent = null;
        this.lastLoadTime = -1L;
    }

    // A loaded ad is treated as stale after one hour.
    public final boolean isExpired() {
        long loadTime = this.lastLoadTime;
        // A load at time t checked at t + 3,600,001 ms is expired, while at exactly t + 3,600,000
        // ms it is still fresh.
        return loadTime < 0 || System.currentTimeMillis() - loadTime > 3600000;
    }

    public abstract void load(Context context);

    public void onAdLoaded(Ad ad) {
        onAdFilled();
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void show(Activity activity) {
        toString();
    }

    public abstract Object getAd();

    public abstract boolean isReady();

    public final void onAdFilled() {
        AdStats.incrementCounter(AdStats.appContext, "daily_req_ad_filled");
        this.status = "suc";
        toString();
        // lastLoadTime is stamped after status is set, and it is what isExpired measures from.
        this.lastLoadTime = System.currentTimeMillis();
        if (TextUtils.equals(this.placement, "setting") || TextUtils.equals(this.placement, "edit_mode")) {
            System.currentTimeMillis();
        }
    }

    public void onAdsLoaded() {
        onAdFilled();
    }

    /**
     * The listener is passed up the whole parent chain, recursively, as well as stored on this ad.
     */
    public final void setListener(AdClosedListener adClosedListener) {
        BaseAd baseAd = this.parent;
        if (baseAd != null) {
            baseAd.setListener(adClosedListener);
        }
        this.listener = adClosedListener;
    }

    public final String toString() {
        return " place:" + this.placement + " source:" + this.source + " Type:" + this.adType + " pid:" + this.adUnitId;
    }
}
