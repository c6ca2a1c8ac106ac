/*
 * Does for subscriptions what InAppQueryListener does for in-app products: it replaces
 * manager.subsPurchases with the queried list under that list's lock and forwards the result and
 * list to the activity.
 */
package billing;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.n_2;

import java.util.ArrayList;

public final class SubsQueryListener implements n_2 {
   public final QueryPurchasesTask task;

   public SubsQueryListener(QueryPurchasesTask task) {
      this.task = task;
   }

   @Override
   public final void b(g_2 result, ArrayList list) {
      int responseCode = result.a;
      list.size();
      synchronized(this.task.manager.subsPurchases) {
         this.task.manager.subsPurchases.clear();
         this.task.manager.subsPurchases.addAll(list);
      }

      this.task.activity.b(result, list);
   }
}
