/*
 * onCreate inflates the binding and loads the in-app and subscription SKU lists from resources. It
 * attaches a PrimeItemAdapter, and only then creates the BillingManager with this activity as its
 * listener. The lists must exist first, because the manager's product query reads them back from
 * this activity. Product answers arrive through b and purchases through onPurchasesUpdated, and
 * both touch views only via runOnUiThread. The prime flag lives in the static
 * KKStoreTabHostActivity.isPrimeUser, and onDestroy ends the billing connection.
 */
package com.oreo.ad.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.o_2;
import com.oreo.launcher.databinding.ActivityPrimeS20Binding;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.BillingManager;
import billing.NavigationClickListener;
import billing.PrimeItemAdapter;

/**
 * The prime purchase screen: it owns the billing manager, lists the prime products that the
 * product query returns with a buy button each, and makes the app prime from verified purchases
 * only.
 */
public class PrimeActivity extends AppCompatActivity implements NavigationClickListener {
    public ActivityPrimeS20Binding binding;
    public BillingManager manager;
    public ArrayList inAppSkus;
    public ArrayList subsSkus;
    /** The yearly product's price, where the screen shows one. */
    public TextView yearlyPriceText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrimeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrimeS20Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inAppSkus = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.prime_inapp_skus)));
        subsSkus = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.prime_subs_skus)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new PrimeItemAdapter(this));
        manager = new BillingManager(this, this);
        // Shows the flag's current value before any purchase answer arrives.
        showPrimeState();
    }

    public ActivityPrimeS20Binding getBinding() {
        return binding;
    }

    /** A product query's answer; the manager's lists already hold its products. */
    public final void b(g_2 result, ArrayList list) {
        // result and list are not read; the adapter just re-reads its data on the UI thread.
        runOnUiThread(() -> binding.recyclerView.getAdapter().notifyDataSetChanged());
    }

    /** Every purchase here has passed the signature check; a pending one (state 4) grants nothing. */
    @Override
    public final void onPurchasesUpdated(List purchases) {
        for (Object purchase : purchases) {
            // A purchase with no purchaseState field counts as state 1 and grants prime. The flag
            // is only ever set true here, so a pending purchase never revokes prime granted by
            // another.
            if (((o_2) purchase).c.optInt("purchaseState", 1) != 4) {
                KKStoreTabHostActivity.isPrimeUser = true;
            }
        }
        runOnUiThread(this::showPrimeState);
    }

    private void showPrimeState() {
        binding.primeState.setText(KKStoreTabHostActivity.isPrimeUser ? R.string.prime_state_prime : R.string.prime_state_free);
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection the manager opened.
        manager.endConnection();
        super.onDestroy();
    }
}
