/*
 * Bridges bind callbacks into OpenIdCache. On connect it stores the service interface (or null) in
 * the cache's prefsCache field and wakes one thread waiting on the cache's lock. On disconnect it
 * clears that field.
 */
package openid.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import openid.OpenIdInterface;
import openid.OpenIdProxy;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdCache cache;

    public OpenIdServiceConnection(OpenIdCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        OpenIdInterface openId;
        if (service == null) {
            openId = null;
        } else {
            // Use the local implementation when bound in-process, otherwise talk through a binder proxy
            IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
            openId = localInterface instanceof OpenIdInterface ? (OpenIdInterface) localInterface : new OpenIdProxy(service);
        }
        this.cache.prefsCache = openId;
        // notify needs the lock's monitor, so it runs after the interface is published and waiters
        // then find it set.
        synchronized (this.cache.lock) {
            this.cache.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.cache.prefsCache = null;
    }
}
