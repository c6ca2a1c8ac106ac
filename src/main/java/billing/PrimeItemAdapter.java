/*
 * Adapter over two lists owned by the activity's BillingManager: inAppPurchases, then
 * subsPurchases. Both lists are read again on every bind and every count, so a refresh shows the
 * manager's current contents without any copy.
 */
package billing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.m_2;
import com.oreo.ad.billing.PrimeActivity;
import com.oreo.launcher.databinding.ActivityPrimeS20ItemBinding;

/**
 * The prime products the queries returned, in-app ones first: each row shows the product id and a
 * buy button that starts the purchase flow for it.
 */
public final class PrimeItemAdapter extends RecyclerView.Adapter<PrimeItemViewHolder> {
    public final PrimeActivity activity;

    public PrimeItemAdapter(PrimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final PrimeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrimeItemViewHolder(ActivityPrimeS20ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(PrimeItemViewHolder holder, int position) {
        BillingManager manager = activity.manager;
        // Positions below the in-app size index inAppPurchases; the rest are shifted down by that
        // size into subsPurchases. E.g. with 3 in-app and 2 subs items, position 4 reads
        // subsPurchases.get(1) and is treated as "subs".
        int inAppCount = manager.inAppPurchases.size();
        boolean inApp = position < inAppCount;
        m_2 details = (m_2) (inApp ? manager.inAppPurchases.get(position) : manager.subsPurchases.get(position - inAppCount));
        holder.binding.title.setText(details.c);
        // The same value shown as the title is passed to PurchaseFlowTask. Its billing type
        // matches the list the row came from. details and inApp are captured when the row is
        // bound.
        holder.binding.buy.setOnClickListener(v -> new PurchaseFlowTask(manager, details.c, inApp ? "inapp" : "subs").run());
    }

    @Override
    public final int getItemCount() {
        // Must agree with the index split in onBindViewHolder, or a position could fall past the
        // end of subsPurchases.
        return activity.manager.inAppPurchases.size() + activity.manager.subsPurchases.size();
    }
}
