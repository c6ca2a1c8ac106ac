/*
 * Wraps the remote service's binder; asBinder returns that same binder, as IInterface requires
 * when the interface is passed on.
 */
package openid;

import android.os.IBinder;

/** Calls the OpenID service in another process through its binder, as AIDL generates it. */
public final class OpenIdProxy implements OpenIdInterface {
    public final IBinder remote;

    public OpenIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
