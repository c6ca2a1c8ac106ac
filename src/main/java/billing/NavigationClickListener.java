/*
 * Single-callback interface through which a list of purchases reaches its receiver.
 */
package billing;

import java.util.List;

/** Told by {@link BillingManager} of the verified purchases. */
public interface NavigationClickListener {
    void onPurchasesUpdated(List purchases);
}
