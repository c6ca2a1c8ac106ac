/*
 * One listener class serves several callers, told apart by a kind number stored beside an untyped
 * target; the details callback always treats the target as a purchase task.
 */
package shared;

import android.content.Intent;

import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.q_2;

import java.util.ArrayList;
import java.util.List;

import billing.PurchaseFlowTask;

/**
 * Merged by the shrinker. Built from a q_2 it is the product-details query; kind 14 is the
 * SKU-details answer of {@link PurchaseFlowTask}: the details found go to the manager's list for
 * their type and the task runs again; no details end the purchase with the failure broadcast.
 */
public final class BillingQuery implements SkuDetailsResponseListener {
    public final Object target;
    public final int kind;

    public BillingQuery(q_2 params) {
        // Stores the params as the target, with kind 0.
        this(params, 0);
    }

    public BillingQuery(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSkuDetailsResponse(g_2 result, List list) {
        PurchaseFlowTask task = (PurchaseFlowTask) target;
        // A non-zero response code, a null list or an empty list all count as failure, and nothing
        // is stored.
        if (result.a != 0 || list == null || list.isEmpty()) {
            task.manager.activity.sendBroadcast(new Intent("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT").setPackage("com.welrovan.oreo"));
            return;
        }
        ArrayList details = "inapp".equals(task.billingType) ? task.manager.inAppDetails : task.manager.subsDetails;
        // Adds under the list's own lock, matching any other code that locks the same list.
        synchronized (details) {
            details.addAll(list);
        }
        // Running the task again lets it carry on now that the details are in the manager's list.
        task.run();
    }
}
