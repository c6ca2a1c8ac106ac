/*
 * Starts a purchase for one SKU of the given billing type. If the client's a() check returns code
 * 0, it finds the SKU in the manager's inAppPurchases or subsPurchases and launches the flow with
 * billingClient.c. When both of those lists are empty, it queries product details instead.
 * Otherwise it searches inAppDetails or subsDetails and launches from a match, or queries SKU
 * details when none matches. A launch returning null or a nonzero code sends a purchase-fail
 * broadcast limited to the app's own package.
 */
package billing;

import android.content.Intent;
import android.text.TextUtils;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.v_2;

import java.util.ArrayList;

import collection.ListUtil;
import shared.BillingQuery;
import shared.ProductParamsBuilder;

public final class PurchaseFlowTask implements Runnable {
   public final BillingManager manager;
   public final String sku;
   public final String billingType;

   public PurchaseFlowTask(BillingManager manager, String sku, String billingType) {
      this.manager = manager;
      this.sku = sku;
      this.billingType = billingType;
   }

   @Override
   public final void run() {
      c_2 flowBuilder = new c_2();
      byte status;
      if(this.manager.billingClient.a("fff").a == 0) {
         status = 1;
      } else {
         status = 0;
      }

      if(status != 0) {
         // Either list being non-empty counts as cached. Example: with billingType subs and only
         // inAppPurchases filled, no match is found, flowParams stays null and the fail broadcast
         // is sent.
         if (!this.manager.inAppPurchases.isEmpty() || !this.manager.subsPurchases.isEmpty()){
            int index = 0;
            com.android.billingclient.api.f_2 flowParams = null;
            // Any billing type other than inapp is searched as a subscription.
            if(TextUtils.equals(this.billingType, "inapp")) {
               while(true) {
                  if(index >= this.manager.inAppPurchases.size()) {
                     break;
                  }

                  com.android.billingclient.api.m_2 details = (com.android.billingclient.api.m_2)this.manager.inAppPurchases.get(index);
                  if(TextUtils.equals(this.sku, details.c)) {
                     ArrayList paramsList = new ArrayList();
                     ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(1);
                     paramsBuilder.setProductDetails(details);
                     details.toString();
                     paramsList.add(paramsBuilder.build());
                     flowBuilder.a = new ArrayList(paramsList);
                     flowParams = flowBuilder.a();
                     break;
                  }

                  ++index;
               }
            } else {
               for(; index < this.manager.subsPurchases.size(); ++index) {
                  com.android.billingclient.api.m_2 details = (com.android.billingclient.api.m_2)this.manager.subsPurchases.get(index);
                  if(TextUtils.equals(this.sku, details.c)) {
                     ArrayList paramsList = new ArrayList();
                     ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(1);
                     paramsBuilder.setProductDetails(details);
                     // Only the first offer's token is used; an empty one throws
                     // IllegalArgumentException out of run.
                     if(ListUtil.isNotEmpty(details.h)) {
                        String offerToken = ((com.android.billingclient.api.l_2)details.h.get(0)).a;
                        if (TextUtils.isEmpty(offerToken)) {
                           throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.offerToken = offerToken;
                     }

                     details.toString();
                     paramsList.add(paramsBuilder.build());
                     flowBuilder.a = new ArrayList(paramsList);
                     flowParams = flowBuilder.a();
                     break;
                  }
               }
            }

            g_2 result;
            if(flowParams != null) {
               result = this.manager.billingClient.c(this.manager.activity, flowParams);
            } else {
               result = null;
            }

            // A null result, meaning no SKU matched, is handled like a failed launch.
            if(result == null || result.a != 0) {
               this.manager.activity.sendBroadcast((new Intent("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT")).setPackage("com.welrovan.oreo"));
            }
         } else {
            // No product details cached yet: query them first
            ArrayList products = new ArrayList();
            r_2 product = new r_2(0);
            String productType;
            if(TextUtils.equals("inapp", this.billingType)) {
               productType = "inapp";
            } else {
               productType = "subs";
            }

            product.c = productType;
            product.b = this.sku;
            products.add(product.a());
            q_2 paramsBuilder = new q_2(0, false);
            paramsBuilder.f(products);
            BillingQuery query = new BillingQuery(paramsBuilder);
            // The flow is not launched here; the v_2 callback receives this task and the builder.
            this.manager.billingClient.d(query, new v_2(6, this, flowBuilder));
         }
      } else {
         boolean found;
         // Only one list is searched: inAppDetails whenever it has entries, whatever billingType
         // is, and subsDetails otherwise, so a subs SKU with inAppDetails filled ends in a fresh
         // query.
         if (this.manager.inAppDetails.size() > 0){
            // Scanning under the list's own lock keeps writers that synchronize on it from
            // changing it mid-scan.
            synchronized (this.manager.inAppDetails) {
               found = false;
               int detailsIndex = 0;

               while(detailsIndex < this.manager.inAppDetails.size()) {
                  if (TextUtils.equals(this.sku, ((u_2) this.manager.inAppDetails.get(detailsIndex)).a())) {
                     u_2 skuDetails = (u_2) this.manager.inAppDetails.get(detailsIndex);
                     ArrayList detailsList = new ArrayList();
                     detailsList.add(skuDetails);
                     flowBuilder.b = detailsList;
                     found = true;
                     break;
                  }
                  detailsIndex++;
               }
            }
         } else if (this.manager.subsDetails.size() <= 0) {
            found = false;
         } else {
            synchronized (this.manager.subsDetails) {
               found = false;
               int detailsIndex = 0;

               while(detailsIndex < this.manager.subsDetails.size()) {
                  if (TextUtils.equals(this.sku, ((u_2) this.manager.subsDetails.get(detailsIndex)).a())) {
                     u_2 skuDetails = (u_2) this.manager.subsDetails.get(detailsIndex);
                     ArrayList detailsList = new ArrayList();
                     detailsList.add(skuDetails);
                     flowBuilder.b = detailsList;
                     found = true;
                     break;
                  }
                  detailsIndex++;
               }
            }
         }
         if (!found) {
            ArrayList skus = new ArrayList();
            skus.add(this.sku);
            ArrayList skuList = new ArrayList(skus);
            String skuType = this.billingType;
            com.android.billingclient.api.b client = this.manager.billingClient;
            v_2 skuParams = new v_2(0);
            skuParams.b_3 = skuType;
            skuParams.c = skuList;
            // The query params hold the type and a one-item SKU list, and the BillingQuery
            // callback carries this task.
            client.f(skuParams, new BillingQuery(this, 14));
         } else {
            // flowBuilder.a() builds from the one-item list stored in flowBuilder.b above.
            if(this.manager.billingClient.c(this.manager.activity, flowBuilder.a()).a == 0) {
               status = 1;
            } else {
               status = 0;
            }

            if(status == 0) {
               this.manager.activity.sendBroadcast((new Intent("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT")).setPackage("com.welrovan.oreo"));
            }
         }
      }

   }
}
