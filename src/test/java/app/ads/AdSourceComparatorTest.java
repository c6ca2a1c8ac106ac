/*
 * Plain JUnit with no Robolectric: the comparator only reads each ad's source and
 * AdStats.defaultSource.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.billingclient.api.AdStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdSourceComparatorTest {

    /**
     * Anonymous BaseAd whose methods do nothing; only the source field matters to the comparator.
     */
    private static BaseAd ad(String source) {
        BaseAd ad = new BaseAd() {
            @Override
            public void load(Context context) {
            }

            @Override
            public Object getAd() {
                return null;
            }

            @Override
            public boolean isReady() {
                return false;
            }
        };
        ad.source = source;
        return ad;
    }

    @Test
    public void theDefaultSourceSortsFirst() {
        AdStats stats = new AdStats();
        stats.defaultSource = "admob";
        BaseAd facebook = ad("fb");
        BaseAd admob = ad("admob");
        // Starts with the non-default source first, so the sort has to move admob ahead.
        List<BaseAd> sources = new ArrayList<>(Arrays.asList(facebook, admob));
        Collections.sort(sources, new AdSourceComparator(stats));
        assertEquals(Arrays.asList(admob, facebook), sources);
        // Two distinct ads with the default source compare equal, so the ordering is by source
        // only.
        assertEquals(0, new AdSourceComparator(stats).compare(admob, ad("admob")));
    }
}
