/*
 * Compares two BaseAd objects only by their source field, measured against the helper's
 * defaultSource.
 */
package app.ads;

import android.text.TextUtils;

import com.android.billingclient.api.AdStats;

import java.util.Comparator;

// Orders ads from the preferred source first.
public final class AdSourceComparator implements Comparator {
    public final AdStats helper;

    public AdSourceComparator(AdStats helper) {
        this.helper = helper;
    }

    @Override
    public final int compare(Object first, Object second) {
        BaseAd firstAd = (BaseAd) first;
        BaseAd secondAd = (BaseAd) second;
        if (TextUtils.equals(firstAd.source, secondAd.source)) {
            return 0;
        }
        // For different sources this returns -1 if the first is the default and 1 otherwise. With
        // default fb, (fb, admob) gives -1 and (admob, fb) gives 1; if neither is the default,
        // both (a, b) and (b, a) give 1.
        return TextUtils.equals(firstAd.source, (String) this.helper.defaultSource) ? -1 : 1;
    }
}
