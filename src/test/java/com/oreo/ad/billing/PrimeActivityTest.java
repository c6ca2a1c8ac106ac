/*
 * Opens PrimeActivity through intent actions the manifest resolves to it, and checks its billing
 * paths under Robolectric, where no billing service answers. open() asserts that the action
 * resolves to PrimeActivity, builds the activity with that intent, and idles the main looper so
 * posted billing callbacks run. The tests cover an ended connection, a purchase that is not
 * accepted, and a product answer that fills the list and broadcasts a failure when the user buys.
 */
package com.oreo.ad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.InAppQueryListener;
import billing.QueryPurchasesTask;

@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PrimeActivity open(String action) {
        // setPackage limits resolution to this app, so the assertion tests the app's own manifest
        // entries.
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        assertEquals(PrimeActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        PrimeActivity activity = Robolectric.buildActivity(PrimeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensUnpaidWhenBillingIsUnavailable() {
        PrimeActivity activity = open("com.welrovan.PrimeActivity");
        // no Play service: the connection ended BILLING_UNAVAILABLE, back in state 0
        assertFalse(activity.manager.initialized);
        assertEquals(0, activity.manager.billingClient.a);
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
        // With no purchase, the state text shows the free string and the static isPrimeUser flag
        // stays false.
        assertEquals(app.getString(R.string.prime_state_free), activity.binding.primeState.getText().toString());
        assertFalse(KKStoreTabHostActivity.isPrimeUser);
    }

    @Test
    public void unverifiedPurchaseLeavesTheAppNotPrime() throws Exception {
        PrimeActivity activity = open("PrimeActivity");
        // The signature is used as it stands. The purchase is not accepted, so manager.purchases
        // stays empty and the app stays free.
        o_2 purchase = new o_2("{\"productId\":\"prime_lifetime\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        activity.manager.onPurchasesUpdated(new g_2(0), new ArrayList(Arrays.asList(purchase)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.manager.purchases.isEmpty());
        assertFalse(KKStoreTabHostActivity.isPrimeUser);
        assertEquals(app.getString(R.string.prime_state_free), activity.binding.primeState.getText().toString());
    }

    @Test
    public void productAnswerShowsBuyButtonAndAFailedPurchaseIsBroadcast() {
        PrimeActivity activity = open("PrimeActivity");
        m_2 product = new m_2();
        product.c = "prime_lifetime";
        QueryPurchasesTask query = new QueryPurchasesTask(activity.manager, activity.inAppSkus, activity, activity.subsSkus);
        // Passes the product list straight to the in-app query listener with code 0, skipping the
        // billing service, which does not answer here.
        new InAppQueryListener(query).b(new g_2(0), new ArrayList(Arrays.asList(product)));
        RecyclerView list = activity.binding.recyclerView;
        // RecyclerView creates no child views until it is measured and laid out. A 1000×1000
        // layout gives the single row room.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getChildCount());
        assertEquals("prime_lifetime", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.buy).performClick();
        // Buying without a connected billing service ends in the failure broadcast, sent with the
        // app's own package set on the intent.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
    }
}
