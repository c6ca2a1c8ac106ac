/*
 * Runs one of several jobs on a stored target, chosen by kind: starting the default-launcher guide
 * animations, stopping an animated weather icon, closing a dialog, stepping a timed drawable,
 * rebuilding shaped app icons, loading an ad, or driving an annular progress view. The icon branch
 * loops over every app and the annular branch sleeps between steps, so both hold the calling
 * thread until they finish. Their view work goes back through runOnUiThread or the view's handler.
 * The icon branch reads the static app list and the per-index icon lists of
 * IconShapeSettingActivity, and the annular branch keeps going only while the view's animating
 * flag stays true.
 */
package app.launcher.tasks;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.example.application.usetime.View.AnnularView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.weather.widget.LiuDigtalClock7;
import com.caverock.androidsvg.SVGImageView;

import common.IconOptions;
import dialogs.DialogHolder;
import drawables.AnimatedDrawable;
import files.FileUtil;
import icons.IconLayout;
import icons.IconProcessor;
import icons.IconShape;
import icons.IconUtils;
import iconshape.IconUpdateRunnable;
import model.AppItem;

/**
 * Dispatches on kind the same way as ActionRunnable. The target must match the type each kind
 * casts to. Any other kind runs the annular progress loop.
 */
public final class BackgroundActionRunnable implements Runnable {
    /**
     * Kinds 3 and 7, and any value other than 0, 1, 2, 4, 5, 6 and 8, take the annular progress
     * loop.
     */
    public final int kind;
    public final Object target;

    public BackgroundActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) target;
                guideSetDefaultActivity.guideContent.setAlpha(1.0f);
                guideSetDefaultActivity.scaleAnimator.start();
                guideSetDefaultActivity.moveAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // A null guide view or a repeat count of 0 skips the replay; otherwise each run
                // starts the set once and uses up one repeat, so a count of 2 allows two more
                // replays.
                if (guideSetDefaultView != null && guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                    return;
                }
                return;
            case 1:
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) target).weatherIconIv).getDrawable();
                // Only an Animatable drawable can be stopped; any other drawable, or null, is left
                // as it is.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                    return;
                }
                return;
            case 2:
                ((DialogHolder) target).dialog.dismiss();
                return;
            case 4:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) target;
                animatedDrawable.getClass();
                // Fraction of the duration elapsed, capped at 1: started 120 ms ago with a
                // duration of 480 it gives 0.25, and at 600 ms it clamps to 1.
                float progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - animatedDrawable.startTime)) / animatedDrawable.duration);
                animatedDrawable.progress = progress;
                // Reaching 1 clears running, so the check below stops rescheduling, while the
                // invalidate still draws the final frame.
                if (progress == 1.0f) {
                    animatedDrawable.running = false;
                }
                if (animatedDrawable.running) {
                    // Schedules the next frame about 16 ms ahead, roughly 60 frames a second, for
                    // as long as running stays true.
                    animatedDrawable.scheduleSelf(animatedDrawable.frameRunnable, 16 + SystemClock.uptimeMillis());
                }
                animatedDrawable.invalidateSelf();
                return;
            case 5:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) target;
                // Marks the icons as loading while the loop below rebuilds them.
                iconShapeSettingActivity.iconsLoading = true;
                iconShapeSettingActivity.iconProcessor.getClass();
                // Emptying the static map drops bitmaps recorded in an earlier pass before this
                // pass adds its own.
                IconProcessor.processedBitmaps.clear();
                IconUtils.prepare(iconShapeSettingActivity);
                if (IconShapeSettingActivity.appItems.size() > 0) {
                    for (int index = 0; index < IconShapeSettingActivity.appItems.size(); index++) {
                        AppItem appItem = (AppItem) IconShapeSettingActivity.appItems.get(index);
                        // A custom icon at the same index takes priority; past the end of
                        // customIcons the default icon is used, so defaultIcons needs an entry for
                        // every app.
                        Bitmap bitmap = iconShapeSettingActivity.customIcons.size() > index ? (Bitmap) iconShapeSettingActivity.customIcons.get(index) : (Bitmap) iconShapeSettingActivity.defaultIcons.get(index);
                        // With shapes enabled, the saved shape is applied; otherwise only the
                        // package checked below gets the COLOR_LAUNCHER shape, and every other
                        // package keeps the plain default icon.
                        if (FileUtil.isShapeEnabled(iconShapeSettingActivity.getApplicationContext())) {
                            appItem.icon = iconShapeSettingActivity.iconProcessor.process(bitmap, FileUtil.getIconShape(iconShapeSettingActivity.getApplicationContext()), new IconOptions(4));
                        } else {
                            Bitmap defaultIcon = (Bitmap) iconShapeSettingActivity.defaultIcons.get(index);
                            if ("com.color.launcher".equals(iconShapeSettingActivity.getPackageName())) {
                                IconProcessor iconProcessor = iconShapeSettingActivity.iconProcessor;
                                iconShapeSettingActivity.getApplicationContext();
                                IconShape shape = IconShape.COLOR_LAUNCHER;
                                IconOptions options = new IconOptions(4);
                                iconProcessor.getClass();
                                IconLayout[] layouts = new IconLayout[1];
                                IconProcessor.computeLayout(defaultIcon, layouts);
                                layouts[0].flags = 0;
                                // mode is -1 when excludedPackages contains the empty string, and
                                // 0 otherwise.
                                int mode = !TextUtils.equals("", "com.android.vending") && !IconProcessor.excludedPackages.contains("") ? 0 : -1;
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    IconLayout original = layouts[0];
                                    layouts[0] = new IconLayout(original.scale, original.width, original.height, IconShape.WHATSAPP, original.style);
                                }
                                IconLayout layout = layouts[0];
                                layout.scale *= 1.0f;
                                layout.flags = 0;
                                // A null result keeps the unshaped default icon.
                                Bitmap shaped = IconUtils.createShapedBitmap(shape, defaultIcon, IconProcessor.shapeMask, layout, mode, options);
                                if (shaped != null) {
                                    defaultIcon = shaped;
                                }
                                // Records the bitmap in the static processedBitmaps map, which the
                                // clear at the start of this branch empties on the next pass.
                                IconProcessor.processedBitmaps.put(defaultIcon, Boolean.TRUE);
                                appItem.icon = iconProcessor.process(defaultIcon, shape, options);
                            } else {
                                appItem.icon = defaultIcon;
                            }
                        }
                        // Each icon goes to the UI thread as soon as it is ready, together with
                        // its index so the matching row can be updated.
                        iconShapeSettingActivity.runOnUiThread(new IconUpdateRunnable(this, appItem, index));
                    }
                    return;
                }
                return;
            case 6:
                ((AdMobBean) target).load(AdStats.appContext);
                return;
            case 8:
                String[] previewNames = ThemeApplyActivity.previewNames;
                ((ThemeApplyActivity) target).getClass();
                return;
            default:
                // maxValue is read again on every step, so each step sends message 16 to the
                // view's handler, and while the view is animating it sets progress and sleeps for
                // delay ms.
                for (int step = 1; step <= ((AnnularView) target).maxValue; step++) {
                    AnnularView annularView = (AnnularView) target;
                    annularView.handler.sendEmptyMessage(16);
                    // Turning animating off ends the loop at the next step, right after that
                    // step's message has been sent.
                    if (annularView.animating) {
                        annularView.progress = step;
                        try {
                            // An interrupt is printed and the loop goes on; catching
                            // InterruptedException clears the thread's interrupted status.
                            Thread.sleep(annularView.delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // With maxValue 80, 80 * 7 / 8 is 70, so after each of steps 71 to 80 the
                        // delay grows by 1 ms, slowing the end of the sweep.
                        if (step > ((AnnularView) target).maxValue * 7 / 8) {
                            AnnularView slowingView = (AnnularView) target;
                            slowingView.delay++;
                        }
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
