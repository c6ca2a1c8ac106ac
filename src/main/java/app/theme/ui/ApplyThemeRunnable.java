package app.theme.ui;

import android.content.Intent;

import com.welrovan.theme.ThemePrefs;
import com.welrovan.theme.store.MineIconPackView;
import model.ThemeData;
import report.ListUtil;

/**
 * Applies the theme at position, then dismisses the loading dialog and refreshes the view even
 * when applying threw.
 */
public final class ApplyThemeRunnable implements Runnable {

    public final MineIconPackView view;
    public final int position;

    public ApplyThemeRunnable(MineIconPackView adapter, int position) {
        this.view = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        MineIconPackView adapter = this.view;
        ThemeData data = (ThemeData) adapter.themes.get(position);
        try {
            // A null applied package is only logged; nothing is applied in that case.
            if (adapter.appliedThemePkg == null) {
                ListUtil.logEvent(adapter.context, "ThemeStore", "applyTheme_mApplyThemePkg_is_null");
            }

            if (adapter.appliedThemePkg != null) {
                // Reapplying the current theme skips prefs and broadcast but still updates the
                // applied flags.
                if (!adapter.appliedThemePkg.equals(data.packageName)) {
                    ThemePrefs.setThemePackageName(adapter.getContext(), data.packageName);
                    ThemePrefs.setPrefHadChangeTheme(adapter.getContext());

                    String themeName = data.name;
                    Intent themeIntent = new Intent(adapter.context.getPackageName() + ".ACTION_APPLY_THEME");
                    themeIntent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
                    themeIntent.putExtra("EXTRA_THEME_PKG", data.packageName);
                    themeIntent.putExtra("EXTRA_THEME_NAME", data.name);
                    // Limits delivery to receivers in this app's own package.
                    themeIntent.setPackage(adapter.context.getPackageName());
                    adapter.context.sendBroadcast(themeIntent);
                }

                // Clear the flag on the previously applied theme
                if (adapter.themePositions.get(adapter.appliedThemePkg) != null) {
                    // Shadows the field; this is the previously applied theme's index.
                    int position = (Integer) adapter.themePositions.get(adapter.appliedThemePkg);
                    ((ThemeData) adapter.themes.get(position)).isApplied = false;
                }

                // Set after clearing the old flag, so reapplying the same theme ends with it still
                // marked applied.
                adapter.appliedThemePkg = data.packageName;
                data.isApplied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ListUtil.logEvent(adapter.context, "ThemeStore", "applyTheme_run_ex");
        }
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.dismiss();
        }
        adapter.update();
    }

}
