package androidx.window.area;

import android.app.job.JobParameters;
import android.widget.ImageView;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ironsource.c7_2;
import com.ironsource.ck;
import com.ironsource.ct;
import com.ironsource.ct$a;
import com.ironsource.e7_2;
import com.ironsource.hm;
import com.ironsource.jj;
import com.ironsource.ld;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.ml;
import com.ironsource.ps;
import com.ironsource.qm;
import com.ironsource.rr;
import com.ironsource.ts;
import com.ironsource.wm;
import com.ironsource.x5_2;
import com.ironsource.xw;
import com.welrovan.auto.wallpaper.room.Artwork;
import com.welrovan.auto.wallpaper.shortcuts.ArtworkInfoShortcutController;
import com.oreo.launcher.LauncherModel;
import com.oreo.launcher.allapps.AllAppsContainerView;
import com.oreo.launcher.flip.FlipWidgetConfigBottomSheet;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;

import java.util.ArrayList;

import image.BitmapResult;

/**
 * Runs one of twenty fixed calls chosen by opcode, passing the two stored arguments, so one
 * Runnable class can stand for many deferred actions.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the call in run(). Values 0 to 19 have their own case and any other value falls to
     * the image case.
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
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.opcode) {
            case 0:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) first, (RearDisplaySessionImpl) second);
                return;
            case 1:
                LevelPlayNativeAd.d((LevelPlayNativeAd) first, (AdInfo) second);
                return;
            case 2:
                JobInfoSchedulerService.a((JobInfoSchedulerService) first, (JobParameters) second);
                return;
            case 3:
                c7_2.c((c7_2) first, (IronSourceError) second);
                return;
            case 4:
                ck.b((ps) first, (InitListener) second);
                return;
            case 5:
                ct.i((ts) first, (IronSourceError) second);
                return;
            case 6:
                ct$a.c((ts) first, (ps) second);
                return;
            case 7:
                // Argument order is swapped here: the first argument is the BannerAdView and the
                // second the e7_2.
                e7_2.c((BannerAdView) first, (e7_2) second);
                return;
            case 8:
                hm.o((hm) first, (LevelPlayAdInfo) second);
                return;
            case 9:
                jj.h((jj) first, (IronSourceError) second);
                return;
            case 10:
                ld.b((ld) first, (LevelPlayAdInfo) second);
                return;
            case 11:
                // The ad info is passed as the first argument here, not the second.
                ml.g((LevelPlayAdInfo) first, (ml) second);
                return;
            case 12:
                qm.i((qm) first, (LevelPlayAdError) second);
                return;
            case 13:
                rr.b((rr) first, (IronSourceError) second);
                return;
            case 14:
                wm.b((ps) first, (LevelPlayInitListener) second);
                return;
            case 15:
                x5_2.L((x5_2) first, (xw) second);
                return;
            case 16:
                // updateMostApps runs before the predicted list is set, so the predicted apps are
                // applied last.
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) first;
                boolean horizontalDrawer = AllAppsContainerView.mIsHorizontalDrawer;
                allAppsContainerView.updateMostApps();
                allAppsContainerView.mApps.setPredictedApps((ArrayList) second);
                boolean horizontalDrawerAfter = AllAppsContainerView.mIsHorizontalDrawer;
                return;
            case 17:
                FlipWidgetConfigBottomSheet.bindModel((FlipWidgetConfigBottomSheet) first, (LauncherModel) second);
                return;
            case 18:
                FragmentStrictMode.a((FragmentStrictMode.Policy) first, (Violation) second);
                return;
            case 19:
                ArtworkInfoShortcutController.onArtworkChanged((ArtworkInfoShortcutController) first, (Artwork) second);
                return;
            default:
                // Every opcode without its own case expects an ImageView and a BitmapResult, and
                // shows that result's bitmap.
                BitmapResult bitmapResult = (BitmapResult) second;
                ((ImageView) first).setImageBitmap(bitmapResult.bitmap);
                return;
        }
    }
}
