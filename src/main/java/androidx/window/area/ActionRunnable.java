package androidx.window.area;

import android.app.job.JobParameters;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.welrovan.auto.wallpaper.room.Artwork;
import com.welrovan.auto.wallpaper.shortcuts.ArtworkInfoShortcutController;
import com.oreo.launcher.LauncherModel;
import com.oreo.launcher.allapps.AllAppsContainerView;
import com.oreo.launcher.flip.FlipWidgetConfigBottomSheet;

import java.util.ArrayList;

import image.BitmapResult;

/**
 * Runs one of five fixed calls chosen by opcode, passing the two stored arguments, so one
 * Runnable class can stand for many deferred actions.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the call in run(). Values 2, 16, 17 and 19 have their own case and any other value
     * falls to the image case.
     */
    public final int opcode;
    public final Object firstArg;
    public final Object secondArg;

    public ActionRunnable(int opcode, Object firstArg, Object secondArg){
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Each case casts both arguments to the types that call expects. A mismatched pair throws
     * ClassCastException when the runnable executes, not when it is built.
     */
    @Override
    public final void run() {
        switch (this.opcode) {
            case 2:
                ((JobInfoSchedulerService) firstArg).jobFinished((JobParameters) secondArg, false);
                return;
            case 16:
                // updateMostApps runs before the predicted list is set, so the predicted apps are
                // applied last.
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) firstArg;
                allAppsContainerView.updateMostApps();
                allAppsContainerView.mApps.setPredictedApps((ArrayList) secondArg);
                return;
            case 17:
                FlipWidgetConfigBottomSheet.bindModel((FlipWidgetConfigBottomSheet) firstArg, (LauncherModel) secondArg);
                return;
            case 19:
                ArtworkInfoShortcutController.onArtworkChanged((ArtworkInfoShortcutController) firstArg, (Artwork) secondArg);
                return;
            default:
                // Every opcode without its own case expects an ImageView and a BitmapResult, and
                // shows that result's bitmap.
                BitmapResult bitmapResult = (BitmapResult) secondArg;
                ((ImageView) firstArg).setImageBitmap(bitmapResult.bitmap);
                return;
        }
    }
}
