package app.ads;

import android.text.TextUtils;

import com.android.billingclient.api.AdStats;

import java.util.Comparator;

// Orders ads from the preferred source first.
public final class AdSourceComparator implements Comparator {
    /**
     * Ads with the same source compare equal; otherwise the one whose source matches
     * helper.defaultSource sorts first.
     */
    public final AdStats helper;

    public AdSourceComparator(AdStats adStats) {
        this.helper = adStats;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        BaseAd baseAd = (BaseAd) obj;
        BaseAd baseAd2 = (BaseAd) obj2;
        if (TextUtils.equals(baseAd.source, baseAd2.source)) {
            return 0;
        }
        return TextUtils.equals(baseAd.source, (String) this.helper.defaultSource) ? -1 : 1;
    }
}
