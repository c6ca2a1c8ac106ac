package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for Play Billing's service connection (shrunk name). No billing service is bound here,
 * so it is never called back.
 */
public final class d0_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public Object c;

    public d0_2(b client, Object setupListener) {
        this.c = setupListener;
    }

    /**
     * Does nothing, unlike the library, which finishes setup and calls the setup listener.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
