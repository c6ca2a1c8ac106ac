/*
 * Holds a connected flag and a ConnectivityListener; isConnected answers from the active network.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import common.ConnectivityListener;

/** Follows the network state for a Glide request manager (ThemeEventReceiver kind 2 receives the changes). */
public final class NetworkMonitor {
    public boolean connected;
    public ConnectivityListener listener;

    public static boolean isConnected(Context context) {
        // getActiveNetworkInfo gives null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
