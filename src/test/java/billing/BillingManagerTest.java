/*
 * Checks which billing results BillingManager forwards to its listener. Here the listener is
 * told::add, so each list it receives is recorded. Codes 1 and 6 are dropped whether they come
 * through onPurchasesUpdated or processPurchases. Code 0 is forwarded even with a null list, which
 * arrives as one empty list. It is not forwarded once billingClient is null.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void onlyAZeroCodeWithALiveClientReachesTheListener() throws Exception {
        List<List> told = new ArrayList<>();
        BillingManager manager = new BillingManager(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), told::add);
        // The purchase JSON and signature are used as they stand; the test only needs a non-empty
        // purchase list.
        List purchases = new ArrayList(Arrays.asList(new o_2("{\"purchaseState\":0,\"acknowledged\":false,\"purchaseToken\":\"t\"}", "c2ln")));

        manager.onPurchasesUpdated(new g_2(1), purchases);      // user cancelled
        manager.processPurchases(new g_2(6), purchases);        // error
        assertTrue(told.isEmpty());

        manager.processPurchases(new g_2(0), null);             // no list: the listener is still told
        assertEquals(1, told.size());
        assertTrue(told.get(0).isEmpty());

        manager.billingClient = null;                           // connection ended
        manager.onPurchasesUpdated(new g_2(0), purchases);
        // The count stays at one, so the zero code was ignored once the client was gone.
        assertEquals(1, told.size());
    }
}
