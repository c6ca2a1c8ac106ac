/*
 * Plain holder pairing a Glide RequestManager with its RequestTracker; public fields, no
 * behaviour.
 */
package common;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestTracker;

/** The request manager whose requests NetworkMonitor restarts when the network comes back. */
public final class ConnectivityListener {
    public RequestManager requestManager;
    public RequestTracker requestTracker;
}
