/*
 * Object with two untyped slots and two roles. Its b callback reads the first slot as a
 * PurchaseFlowTask and adds returned details to the manager list matching the task's billing type.
 * run reads the first slot as a ThemeLatestView and swaps that view's theme list for the second
 * slot's contents.
 */
package com.android.billingclient.api;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeLatestView;

import java.util.ArrayList;

import billing.PurchaseFlowTask;

/**
 * Merged by the shrinker, chosen by kind. v_2(0) is the SKU-details query (type in b_3, SKUs in c);
 * kind 6 is the product-details answer of {@link PurchaseFlowTask} (task in b_3, flow builder in c):
 * the details found go to the manager's list for their type and the task runs again; no details end
 * the purchase with the failure broadcast. Kind 8 is the app's main-thread half of
 * ThemeLatestView.loadThemes (view in b_3, loaded themes in c).
 */
public final class v_2 implements n_2, Runnable {
    public Object b_3;
    public Object c;

    public v_2(int kind) {
    }

    public v_2(int kind, Object first, Object second) {
        this.b_3 = first;
        this.c = second;
    }

    public v_2(Object first, Object second, int kind) {
        // Only the argument order differs; both constructors fill the same two slots.
        this(kind, first, second);
    }

    @Override
    public final void b(g_2 result, ArrayList list) {
        PurchaseFlowTask task = (PurchaseFlowTask) b_3;
        // A result.a other than 0, a null list or an empty list all count as failure.
        if (result.a != 0 || list == null || list.isEmpty()) {
            // setPackage limits delivery of the failure broadcast to receivers in that one
            // package.
            task.manager.activity.sendBroadcast(new Intent("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT").setPackage("com.welrovan.oreo"));
            return;
        }
        ArrayList details = "inapp".equals(task.billingType) ? task.manager.inAppPurchases : task.manager.subsPurchases;
        // The lock is on the target list itself, so other code that synchronizes on it sees the
        // batch added in full.
        synchronized (details) {
            details.addAll(list);
        }
        task.run();
    }

    @Override
    public void run() {
        // kind 8: show the loaded themes
        ThemeLatestView view = (ThemeLatestView) b_3;
        // Clearing and refilling keeps the same list object, so anything already holding
        // view.themes sees the new contents.
        view.themes.clear();
        view.themes.addAll((ArrayList) c);
        view.progressView.setVisibility(View.GONE);
        // With no adapter yet, the refresh is skipped but the list and the progress view are still
        // updated.
        if (view.adapter != null) {
            view.adapter.notifyDataSetChanged();
        }
    }
}
