package androidx.profileinstaller;

import android.content.Context;

/**
 * Stand-in for the ad-recommendation SDK's step after a data refresh (merged by the shrinker
 * under this name); with no recommendations there is nothing to do.
 */
public final class d implements Runnable {
    public d(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
