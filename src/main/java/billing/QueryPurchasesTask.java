/*
 * Queries product details for the given in-app and subscription SKUs, sending each batch to its
 * own listener. Each listener stores the result in the manager and then informs the activity.
 */
package billing;

import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.oreo.ad.billing.PrimeActivity;

import java.util.ArrayList;

import shared.BillingQuery;

public final class QueryPurchasesTask implements Runnable {
   public final BillingManager manager;
   public final PrimeActivity activity;
   public final ArrayList inAppSkus;
   public final ArrayList subsSkus;

   public QueryPurchasesTask(BillingManager manager, ArrayList inAppSkus, PrimeActivity activity, ArrayList subsSkus) {
      this.manager = manager;
      this.inAppSkus = inAppSkus;
      this.activity = activity;
      this.subsSkus = subsSkus;
   }

    @Override
    public final void run() {

        // Each type sends one query holding all its SKUs; an empty list sends nothing.
        if(!this.inAppSkus.isEmpty()) {
            ArrayList products = new ArrayList();

            for(int index = 0; index < this.inAppSkus.size(); ++index) {
                r_2 product = new r_2(0);
                product.c = "inapp";
                product.b = (String)this.inAppSkus.get(index);
                products.add(product.a());
            }

            q_2 paramsBuilder = new q_2(0, false);
            paramsBuilder.f(products);
            BillingQuery query = new BillingQuery(paramsBuilder);
            // The two queries are sent independently, and nothing here orders their callbacks.
            this.manager.billingClient.d(query, new InAppQueryListener(this));
        }

        // Subscriptions are only queried when the client supports them
        if (!this.subsSkus.isEmpty() && this.manager.billingClient.a("subscriptions").a == 0) {
            ArrayList products = new ArrayList();

            for(int index = 0; index < this.subsSkus.size(); ++index) {
                r_2 product = new r_2(0);
                product.c = "subs";
                product.b = (String)this.subsSkus.get(index);
                products.add(product.a());
            }

            q_2 paramsBuilder = new q_2(0, false);
            paramsBuilder.f(products);
            BillingQuery query = new BillingQuery(paramsBuilder);
            this.manager.billingClient.d(query, new SubsQueryListener(this));
        }

    }
}
