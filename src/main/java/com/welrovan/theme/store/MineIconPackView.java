/*
 * The mine tab's icon packs page, built entirely in code. onCreate creates a three-column grid
 * whose adapter shares the themes list, then calls update. update rebuilds the list, the
 * package-to-position map and the applied marks from setApply's value. A tap opens a two-item menu
 * handled by IconPackDialogListener. Choosing apply ends in applyTheme, which shows a dialog and
 * posts ApplyThemeRunnable.
 */
package com.welrovan.theme.store;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.launcher.ui.LoadingDialog;
import app.theme.ui.ApplyThemeRunnable;
import app.theme.ui.IconPackDialogListener;
import app.theme.ui.ThemeDownloadAdapter;
import model.ThemeData;

/**
 * The mine tab's icon packs page: the default theme first, then the installed theme packages; a tap
 * offers to apply or uninstall one.
 */
public class MineIconPackView extends TabView {
    /**
     * A raw list of ThemeData shared with the adapter, so it must only be changed on the main
     * thread and followed by notifyDataSetChanged.
     */
    public final List themes = new ArrayList();
    public String appliedThemePkg;
    /** Package to position in themes. */
    public final Map themePositions = new HashMap();
    public Context context;
    public Dialog loadingDialog;
    public ThemeDownloadAdapter adapter;

    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a ThemeData with only a name and a package; every other field keeps its default.
     */
    public static ThemeData theme(String name, String packageName) {
        ThemeData theme = new ThemeData();
        theme.name = name;
        theme.packageName = packageName;
        return theme;
    }

    /** Adds the installed theme packages (named com.welrovan.theme.*) under their app names. */
    public static void addInstalledThemes(Context context, List themes) {
        PackageManager pm = context.getPackageManager();
        // Only the packages that the platform lets this app see are returned, and the prefix check
        // below keeps just the theme packages among them.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (info.packageName.startsWith("com.welrovan.theme.")) {
                themes.add(theme(pm.getApplicationLabel(info.applicationInfo).toString(), info.packageName));
            }
        }
    }

    @Override
    public void setApply(String packageName) {
        // Only stored here; the marks change on the next update.
        appliedThemePkg = packageName;
    }

    @Override
    public void onCreate() {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        adapter = new ThemeDownloadAdapter(context, themes) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // The click listener is set again on every bind, so a recycled cell always opens
                // the menu for its current position.
                view = super.getView(position, view, parent);
                // Menu index 0 is apply and 1 is delete; IconPackDialogListener receives the index
                // along with the position and the package.
                String[] menu = {context.getString(R.string.apply_theme), context.getString(R.string.delete_theme)};
                view.setOnClickListener(v -> new AlertDialog.Builder(context)
                        .setItems(menu, new IconPackDialogListener(MineIconPackView.this, position, ((ThemeData) themes.get(position)).packageName)).show());
                return view;
            }
        };
        gridView.setAdapter(adapter);
        addView(gridView);
        // update calls adapter.notifyDataSetChanged, so it only works after the adapter above
        // exists; calling update before onCreate would fail.
        update();
    }

    @Override
    public void update() {
        themes.clear();
        // The built-in theme is always position 0, under the app's own package.
        themes.add(theme(context.getString(R.string.mine_default_theme), context.getPackageName()));
        addInstalledThemes(context, themes);
        themePositions.clear();
        for (int i = 0; i < themes.size(); i++) {
            ThemeData theme = (ThemeData) themes.get(i);
            // If two entries share a package, the later position wins in the map.
            themePositions.put(theme.packageName, i);
            // With no setApply call, appliedThemePkg is null, equals returns false and no entry is
            // marked.
            theme.isApplied = theme.packageName.equals(appliedThemePkg);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the applying dialog and applies the theme at position a moment later. */
    public void applyTheme(int position) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.ThemeApplyDialog, R.layout.theme_applying_dialog);
        dialog.setMessage(context.getString(R.string.applying_theme));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
        // ApplyThemeRunnable runs on the main thread too, so the 100 ms delay lets the dialog be
        // drawn before the work starts; loadingDialog is kept so that code can close it.
        new Handler(Looper.getMainLooper()).postDelayed(new ApplyThemeRunnable(this, position), 100L);
    }
}
