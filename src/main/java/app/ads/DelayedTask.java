/*
 * Runnable whose kind picks the action: kind 0 posts, through EventPoster, a DeferredAction built
 * from the application context with kind 3, and every other kind kills the current process.
 */
package app.ads;

import android.app.Application;

import com.android.billingclient.api.AdStats;

import adsupport.AdSourceRegistry;
import billing.DeferredAction;
import support.EventPoster;

import java.util.ArrayList;

public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Application application = AdStats.appContext;
                ArrayList sources = AdSourceRegistry.sources;
                EventPoster.post(new DeferredAction(application, 3));
                return;
            }
            default:
                // Any other kind terminates the app process.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
        }
    }
}
