/*
 * Forwards a full-screen ad's dismissal to the bean's closed listener when one is set; unlike
 * AdMobDismissCallback it leaves the listener and the bean's other state untouched.
 */
package app.ads;

import com.da.config.AdMobBean;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final AdMobBean bean;

    public AdMobFullScreenCallback(AdMobBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdMobBean adMobBean = this.bean;
        AdClosedListener adClosedListener = adMobBean.listener;
        if (adClosedListener != null) {
            adClosedListener.onAdClosed();
        }
    }
}
