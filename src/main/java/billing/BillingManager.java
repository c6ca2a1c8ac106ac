/*
 * Wraps a Play Billing client for one activity: the constructor creates the client with this
 * object as its purchase listener and starts connecting at once. Purchase updates go from
 * onPurchasesUpdated through forwardPurchases into processPurchases. That method checks each
 * purchase's signature, acknowledges completed unacknowledged ones and appends the accepted ones
 * to the purchases list. It then hands that list to the NavigationClickListener. The four product
 * lists are filled by query listeners and read by PurchaseFlowTask. endConnection tears the client
 * down and nulls billingClient, after which forwardPurchases drops updates.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.AcknowledgeCallback;
import checks.FileUtil;
import shared.ClientOptions;
import shared.SetupListener;
import tasks.TimeoutAction;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.k0_2;
import com.android.billingclient.api.l0_2;
import com.android.billingclient.api.n0_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingManager implements PurchasesUpdatedListener {
   public final AppCompatActivity activity;
   public final NavigationClickListener listener;
   /**
    * Set in the constructor and cleared by endConnection, so code using it after teardown sees
    * null.
    */
   public com.android.billingclient.api.b billingClient;
   public boolean initialized;
   /**
    * inAppPurchases and subsPurchases are replaced wholesale by InAppQueryListener and
    * SubsQueryListener with queried product details; PurchaseFlowTask searches them by SKU.
    */
   public final ArrayList inAppPurchases;
   public final ArrayList subsPurchases;
   public final ArrayList subsDetails;
   public final ArrayList inAppDetails;
   /**
    * This class only ever appends to this list, so the listener receives every accepted purchase
    * seen so far, not just the latest batch.
    */
   public final ArrayList purchases = new ArrayList();


   public BillingManager(AppCompatActivity activity, NavigationClickListener listener) {
      try {
         new ArrayList();
         this.inAppPurchases = new ArrayList();
         this.subsPurchases = new ArrayList();
         this.subsDetails = new ArrayList();
         this.inAppDetails = new ArrayList();
         this.activity = activity;
         this.listener = listener;
         ClientOptions options = new ClientOptions(1);
         // Registering this as the update listener is what routes purchase results back into
         // onPurchasesUpdated.
         this.billingClient = new com.android.billingclient.api.b(options, activity, this);

         // The Runnable passed here is wrapped by the SetupListener that startConnection creates.
         this.startConnection(new com.facebook.ads.e(this, 8));
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves the constructor unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   /** The client's purchase updates. */
   @Override
   public final void onPurchasesUpdated(g_2 result, List list) {
      forwardPurchases(this, result, list);
   }

   /**
    * Only response code 0 with a live client reaches processPurchases; other codes and updates
    * after endConnection are dropped.
    */
   public static void forwardPurchases(BillingManager manager, g_2 result, List list) {
      if(manager.billingClient != null && result.a == 0) {
         manager.processPurchases(result, list);
         return;
      }
      int responseCode = result.a;
   }

   public final void endConnection() {
      // Teardown runs only while a client exists and client.b() returns true; otherwise nothing is
      // changed.
      if (this.billingClient != null && this.billingClient.b()) {
         com.android.billingclient.api.b client = this.billingClient;
         client.l(e0_2.c(12));
         try {
            // Both receivers held by the holder are unregistered with the same context it stores.
            if (client.d != null) {
               l0_2 receiverHolder = client.d;
               k0_2 receiver = (k0_2) receiverHolder.e;
               Context context = (Context) receiverHolder.b_3;
               receiver.b(context);
               ((k0_2) receiverHolder.f).b(context);
            }
            if (client.h != null) {
               d0_2 connection = client.h;
               Object lock = connection.a;
               // Both fields are changed under the connection's own lock, so code locking that
               // object sees them change together.
               synchronized (lock) {
                  connection.c = null;
                  connection.b = true;
               }
            }
            // Unbinding needs both the connection and client.g; nulling h afterwards keeps a
            // second pass from unbinding again.
            if (client.h != null && client.g != null) {
               zzb.zzj("BillingClient", "Unbinding from service.");
               client.e.unbindService(client.h);
               client.h = null;
            }
            client.g = null;
            ExecutorService service = client.B;
            if (service != null) {
               // shutdownNow interrupts running tasks and drops queued ones before the executor
               // reference is cleared.
               service.shutdownNow();
               client.B = null;
            }
         } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
         } finally {
            // State 3 is set even when a step above throws, and startConnection refuses to reuse a
            // client in that state.
            client.a = 3;
         }
         this.billingClient = null;
      }

   }

   /**
    * For any response code other than 0 nothing happens, not even the listener call.
    */
   public final void processPurchases(g_2 result, List list) {
      if(result.a == 0) {
         ArrayList purchaseList = this.purchases;
         if(list != null) {
            for (o_2 purchase : (List<o_2>) list) {
               String originalJson = purchase.a;
               String signature = purchase.b;
               boolean valid;
               try {
                  // A purchase whose check fails or throws IOException is skipped: it is neither
                  // acknowledged nor added to the list.
                  valid = FileUtil.verifyPurchase(originalJson, signature);
               } catch (IOException e) {
                  Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                  valid = false;
               }
               if (!valid) {
                  purchase.toString();
                  continue;
               }
               JSONObject json = purchase.c;
               // A purchase state of 4 means pending; only completed, unacknowledged purchases are acknowledged
               if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !json.optBoolean("acknowledged", true)) {
                  // The token key wins, and purchaseToken is the fallback when token is absent.
                  String token = json.optString("token", json.optString("purchaseToken"));
                  if (token == null) {
                     throw new IllegalArgumentException("Purchase token must be set");
                  }
                  a_2 acknowledgeParams = new a_2();
                  acknowledgeParams.a = token;
                  com.android.billingclient.api.b client = this.billingClient;
                  // Acknowledgement is tried only while the client exists, but the purchase is
                  // added to the list either way.
                  if (client != null) {
                     AcknowledgeCallback callback = new AcknowledgeCallback();
                     // Each failed precondition is reported through client.k with its own code
                     // instead of sending the request; only when all pass is the task scheduled
                     // with a 30000 ms (30 s) timeout.
                     if (!client.b()) {
                        client.k(e0_2.a(2, 3, g0_2.l));
                     } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                        client.k(e0_2.a(26, 3, g0_2.i));
                     } else if (!client.n) {
                        client.k(e0_2.a(27, 3, g0_2.b));
                     } else if (client.j(new n0_2(client, acknowledgeParams, callback), 30000L, new TimeoutAction(1, client, callback), client.g()) == null) {
                        client.k(e0_2.a(25, 3, client.i()));
                     }
                  }
               }
               purchase.toString();
               purchaseList.add(purchase);
            }
         }
         // Called once per successful update with the whole accumulated list, also when the
         // incoming list was null.
         this.listener.onPurchasesUpdated(purchaseList);
      }
   }

   public final void startConnection(Runnable runnable) {
      com.android.billingclient.api.b client = this.billingClient;
      SetupListener setupListener = new SetupListener(this, runnable, false);
      // When client.b() is true nothing is bound and the SetupListener gets g0_2.k at once.
      if (client.b()) {
         zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
         client.l(e0_2.c(6));
         setupListener.g(g0_2.k);
         return;
      }
      // State 1 is set just before binding below and state 3 by endConnection; either one ends the
      // call with an error passed to the SetupListener.
      int state = client.a;
      int reason = 1;
      if (state == 1) {
         zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
         g_2 developerError = g0_2.d;
         client.k(e0_2.a(37, 6, developerError));
         setupListener.g(developerError);
         return;
      }
      if (client.a == 3) {
         zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
         g_2 disconnected = g0_2.l;
         client.k(e0_2.a(38, 6, disconnected));
         setupListener.g(disconnected);
         return;
      }
      // Setting 1 before binding makes a second call made meanwhile take the early return above.
      client.a = 1;
      zzb.zzj("BillingClient", "Starting in-app billing setup.");
      client.h = new d0_2(client, setupListener);
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      intent.setPackage("com.android.vending");
      // Only the first resolved service is used, and only if it belongs to com.android.vending and
      // has a class name.
      List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
      if (services != null && !services.isEmpty()) {
         ServiceInfo serviceInfo = services.get(0).serviceInfo;
         if (serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String name = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && name != null) {
               ComponentName component = new ComponentName(packageName, name);
               Intent bindIntent = new Intent(intent);
               bindIntent.setComponent(component);
               bindIntent.putExtra("playBillingLibraryVersion", client.b);
               // Flag 1 is Context.BIND_AUTO_CREATE; on success the result is left to the d0_2
               // connection created above, which holds setupListener.
               if (client.e.bindService(bindIntent, client.h, 1)) {
                  zzb.zzj("BillingClient", "Service was bonded successfully.");
                  return;
               }
               zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
               reason = 39;
            } else {
               zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
               reason = 40;
            }
         }
      } else {
         reason = 41;
      }
      // Every failed path ends here with state 0, so a later call can try again; the reason is 39
      // if binding was refused, 40 for a wrong package or no name, 41 for no service, and 1 when
      // serviceInfo is null.
      client.a = 0;
      zzb.zzj("BillingClient", "Billing service unavailable on device.");
      g_2 unavailable = g0_2.c;
      client.k(e0_2.a(reason, 6, unavailable));
      setupListener.g(unavailable);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as is; the return type only
      // lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
