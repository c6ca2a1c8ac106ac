package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.billingclient.api.AdStats;

public final class ToastUtil {
    private ToastUtil() {
    }

    /** Whether the device has a connected network, asked of the app's context. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AdStats.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
