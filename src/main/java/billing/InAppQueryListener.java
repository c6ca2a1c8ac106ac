/*
 * Receives the in-app product query result, replaces the manager's inAppPurchases with it while
 * holding that list's lock, then passes the same result and list to the task's activity.
 */
package billing;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.n_2;

import java.util.ArrayList;

public final class InAppQueryListener implements n_2 {
   public final QueryPurchasesTask task;

   public InAppQueryListener(QueryPurchasesTask task) {
      this.task = task;
   }

   @Override
   public final void b(g_2 result, ArrayList list) {
      int responseCode = result.a;
      list.size();
      synchronized(this.task.manager.inAppPurchases) {
         this.task.manager.inAppPurchases.clear();
         this.task.manager.inAppPurchases.addAll(list);
      }

      this.task.activity.b(result, list);
   }
}
