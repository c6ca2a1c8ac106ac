package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.billingclient.api.AdStats;

public final class ToastUtil {
    /** Whether the device has a connected network. */
    public static boolean hasConnection() {
        NetworkInfo info = ((ConnectivityManager) AdStats.appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
