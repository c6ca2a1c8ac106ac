/*
 * Adds each native ad a load delivers to the bean's queue, then tells the bean that a fill
 * happened.
 */
package app.ads;

import com.da.config.AdMobBean;
import com.google.android.gms.ads.nativead.NativeAd;

/** Each native ad of a request joins the bean's queue. */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobBean bean;

    public NativeAdLoadListener(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        bean.nativeAds.add(nativeAd);
        // Called after the add, so onAdFilled already sees the new ad in nativeAds.
        bean.onAdFilled();
    }
}
