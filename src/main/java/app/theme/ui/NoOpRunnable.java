/*
 * Runnable that ignores the given activity and does nothing when it runs.
 */
package app.theme.ui;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(WallpaperSetActivity activity) {}
    @Override
    public final void run() {}
}
