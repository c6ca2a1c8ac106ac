/*
 * Holds two kinds of work, and the constructor chosen decides which one runs. Built with a theme
 * detail activity, it applies that activity's theme and broadcasts a finish action. Built with the
 * icon pack view, it applies the theme at a list position, moves the applied flag from the old
 * theme to the new one, then dismisses the dialog and refreshes the view. The static apply helper
 * saves the choice in preferences before it sends an apply broadcast that only this app receives.
 */
package app.theme.ui;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.ThemeApplyActivity;
import model.ThemeData;
import analytics.ListUtil;

/**
 * Applies the theme at position, then dismisses the loading dialog and refreshes the view even
 * when applying threw. Made with the theme detail screen, it applies that screen's theme and ends
 * the apply there.
 */
public final class ApplyThemeRunnable implements Runnable {

    public final MineIconPackView view;
    public final ThemeApplyActivity activity;
    public final int position;

    /**
     * Icon pack mode: activity stays null, so run takes the list path.
     */
    public ApplyThemeRunnable(MineIconPackView view, int position) {
        this.view = view;
        this.activity = null;
        this.position = position;
    }

    /**
     * Detail screen mode: view stays null, and run returns before it reaches any list code.
     */
    public ApplyThemeRunnable(ThemeApplyActivity activity, int position) {
        this.view = null;
        this.activity = activity;
        this.position = position;
    }

    /** Stores the theme as the applied one and tells this app to apply it. */
    public static void apply(Context context, ThemeData data) {
        // Preferences are written before the broadcast is sent, so a receiver that reads them
        // already sees the new package.
        ThemeUtil.setThemePackageName(context, data.packageName);
        ThemeUtil.setPrefHadChangeTheme(context);

        String themeName = data.name;
        // The action is built from this app's package name, and setPackage limits delivery to this
        // app's own receivers. The theme name is sent under both the file name key and the name
        // key.
        Intent themeIntent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        themeIntent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
        themeIntent.putExtra("EXTRA_THEME_PKG", data.packageName);
        themeIntent.putExtra("EXTRA_THEME_NAME", data.name);
        themeIntent.setPackage(context.getPackageName());
        context.sendBroadcast(themeIntent);
    }

    @Override
    public final void run() {
        // Non-null only when built with the detail screen constructor.
        if (activity != null) {
            apply(activity, activity.themeData);
            activity.themeData.isApplied = true;
            activity.sendBroadcast(new Intent(activity.getPackageName() + "_THEME_APPLY_FINISH_ACTION").setPackage(activity.getPackageName()));
            return;
        }
        MineIconPackView iconPackView = this.view;
        // Reads the theme at the stored position; a position outside the list throws here, before
        // the try block, so the dialog is not dismissed in that case.
        ThemeData data = (ThemeData) iconPackView.themes.get(position);
        try {
            if (iconPackView.appliedThemePkg == null) {
                ListUtil.logParam(iconPackView.context, "ThemeStore", "applyTheme_mApplyThemePkg_is_null");
            }

            // With no known applied package, the click only logs and applies nothing. Example:
            // applied A at index 0 and B picked at index 2. B is broadcast, index 0 is cleared,
            // then B is recorded and flagged.
            if (iconPackView.appliedThemePkg != null) {
                // Picking the theme already in use skips the broadcast but still resets the flags.
                if (!iconPackView.appliedThemePkg.equals(data.packageName)) {
                    apply(iconPackView.context, data);
                }

                // Clear the flag on the previously applied theme
                if (iconPackView.themePositions.get(iconPackView.appliedThemePkg) != null) {
                    // This local position is the old theme's index from the package-to-index map,
                    // not the field that holds the picked one.
                    int position = (Integer) iconPackView.themePositions.get(iconPackView.appliedThemePkg);
                    ((ThemeData) iconPackView.themes.get(position)).isApplied = false;
                }

                iconPackView.appliedThemePkg = data.packageName;
                data.isApplied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ListUtil.logParam(iconPackView.context, "ThemeStore", "applyTheme_run_ex");
        }
        // Runs whether or not applying threw, so the dialog never stays open after a caught
        // exception.
        if (iconPackView.loadingDialog != null) {
            iconPackView.loadingDialog.dismiss();
        }
        iconPackView.update();
    }

}
