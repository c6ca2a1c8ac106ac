/*
 * Runs one of many small actions on a stored target, chosen by an integer kind: ending an
 * activity, hiding a progress bar, invalidating live data, refreshing views, widgets, art and
 * themes, or reporting download progress. Both fields are set once in the constructor and only
 * read by run, which keeps no state between calls and does not catch a cast failure. The progress
 * path reads the running byte total from a ProgressSource and looks up a holder registered for the
 * response URL in ImageGlobals.listenersByUrl. It sends a percentage to that holder's activity on
 * its UI thread, and removes the URL entry once the download reaches 100 percent.
 */
package app.launcher.tasks;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ComputableLiveData;
import androidx.window.area.WindowAreaPresentationSessionCallback;

import com.welrovan.auto.wallpaper.ArtDetailFragment;
import com.welrovan.auto.wallpaper.featuredart.FeaturedArtSource;
import com.welrovan.auto.wallpaper.settings.SettingsActivity;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.SidebarCallback;
import com.welrovan.sidebar.SidebarContainerView;
import com.welrovan.theme.store.MineThemeView;
import com.liblauncher.launcherguide.BringToFrontActivity;
import com.oreo.launcher.welcomeguide.WallpaperSelectFragment;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Map;

import app.theme.ui.ProgressUpdateRunnable;
import app.theme.ui.ActivityHolder;
import app.image.ImageGlobals;
import app.image.ProgressSource;
import app.image.ProgressResponseBody;
import listeners.TimeChangeListener;

/**
 * One Runnable type whose behaviour is picked by kind at construction. The target must be of the
 * type that kind casts to, or run throws ClassCastException. Every kind without a case goes to the
 * download-progress branch (ProgressSource posts 18).
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; 3, 5, 6, 8, any negative value and any value above 17 have no
     * case of their own and so all take the progress path.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BringToFrontActivity) this.target).finish();
                return;
            case 1:
                ((ContentLoadingProgressBar) this.target).hide();
                return;
            case 2:
                ((ComputableLiveData) this.target).invalidate();
                return;
            // Ends the session with an error instead of presenting anything, handing the callback
            // an IllegalArgumentException that reports an invalid area token.
            case 4:
                ((WindowAreaPresentationSessionCallback) this.target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            case 7:
                ((View) this.target).requestLayout();
                return;
            case 9:
                ArtDetailFragment artDetailFragment = (ArtDetailFragment) this.target;
                // The fragment's pending flag is cleared before updateArtwork runs, so the
                // fragment no longer reports this update as outstanding once the redraw starts.
                artDetailFragment.pendingUpdate = false;
                artDetailFragment.updateArtwork();
                return;
            case 10:
                int[] intervalValues = SettingsActivity.intervalValues;
                ((ViewGroup) this.target).setVisibility(View.GONE);
                return;
            case 11:
                SidebarCallback sidebarCallback = (SidebarCallback) this.target;
                sidebarCallback.getClass();
                // Only the callback's container view is touched; it is cast to
                // SidebarContainerView and asked to update itself.
                int state = SidebarContainerView.state;
                ((SidebarContainerView) sidebarCallback.containerView).update();
                return;
            case 12:
                LiuDigtalClock.updateTime((LiuDigtalClock) this.target);
                return;
            case 13:
                ((WidgetWeatherActivity) this.target).refreshButton.performClick();
                return;
            case 14:
                Uri artworkUri = FeaturedArtSource.artworkUri;
                FeaturedArtSource featuredArtSource = (FeaturedArtSource) this.target;
                featuredArtSource.getClass();
                // The source itself serves as the Context.
                Toast.makeText(featuredArtSource, R.string.featuredart_source_error_no_artwork_to_share, Toast.LENGTH_SHORT).show();
                return;
            case 15:
                ((TimeChangeListener) this.target).onTimeChange();
                return;
            case 16:
                WallpaperSelectFragment.showWallpapers((WallpaperSelectFragment) this.target);
                return;
            case 17:
                int selectedPosition = MineThemeView.selectedPosition;
                MineThemeView mineThemeView = (MineThemeView) this.target;
                mineThemeView.loadThemes();
                return;
            default:
                // The body supplies both the listener and the URL, while the source supplies the
                // bytes read so far.
                ProgressSource progressSource = (ProgressSource) this.target;
                ProgressResponseBody progressResponseBody = progressSource.body;
                androidx.constraintlayout.core.state.DownloadProgressListener progressListener = progressResponseBody.listener;
                long bytesRead = progressSource.totalBytesRead;
                long contentLength = progressResponseBody.delegateBody.contentLength();
                // getClass throws NullPointerException when the body has no listener, so a missing
                // listener ends run before any lookup or UI work.
                progressListener.getClass();
                String url = progressResponseBody.url;
                ActivityHolder activityHolder = null;
                // A null or empty URL, or a null or empty map, leaves the holder null, and run
                // then returns without sending anything.
                if (!TextUtils.isEmpty(url)) {
                    Map listenersByUrl = ImageGlobals.listenersByUrl;
                    if (listenersByUrl != null && listenersByUrl.size() != 0) {
                        activityHolder = (ActivityHolder) listenersByUrl.get(url);
                    }
                }
                if (activityHolder != null) {
                    // Float division, then truncation: 512 of 2048 bytes gives 0.25 * 100 = 25.
                    // With a content length of 0, any bytes read give infinity, which the int cast
                    // turns into Integer.MAX_VALUE and so counts as finished.
                    int percent = (int) (bytesRead * 1.0f / contentLength * 100.0f);
                    boolean finished = percent >= 100;
                    // The update is queued on the activity's UI thread before the entry is
                    // removed, so the final 100 percent value still reaches the holder.
                    activityHolder.activity.runOnUiThread(new ProgressUpdateRunnable(activityHolder, percent));
                    if (finished) {
                        if (!TextUtils.isEmpty(url)) {
                            // Once the entry is removed, later progress for this URL finds no
                            // holder and sends nothing.
                            ImageGlobals.listenersByUrl.remove(url);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
