/*
 * The mine tab's themes page, inflated from XML. onCreate binds grid_view to an adapter over
 * themes and calls loadThemes. loadThemes and update both start a thread running DeferredAction
 * kind 5, which leads to runDeferred. That builds the list off the main thread and posts it back
 * to replace themes, mark the applied entry and record its position.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.GridView;

import com.welrovan.oreo.R;
import com.welrovan.theme.ThemeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.theme.ui.ThemeDownloadAdapter;
import billing.DeferredAction;
import model.ThemeData;
import storage.FileUtil;

/**
 * The mine tab's themes page (root of mine_theme_container): the installed themes in a grid, the
 * applied one marked; a tap opens the theme's detail screen.
 */
public class MineThemeView extends TabView {
    /** Position of the applied theme in the last loaded list. */
    public static int selectedPosition;
    /**
     * Shared with the adapter; it is only changed inside the posted main-thread block.
     */
    public final ArrayList themes = new ArrayList();
    public String appliedThemePkg;
    public GridView gridView;
    public ThemeDownloadAdapter adapter;

    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setApply(String packageName) {
        appliedThemePkg = packageName;
    }

    @Override
    public void onCreate() {
        // grid_view is a child from the inflated layout, so onCreate must come after inflation.
        gridView = findViewById(R.id.grid_view);
        adapter = new ThemeDownloadAdapter(getContext(), themes);
        gridView.setAdapter(adapter);
        // Each call starts a new thread; two loads close together each replace the list in turn,
        // and the last one to post wins.
        loadThemes();
    }

    @Override
    public void update() {
        loadThemes();
    }

    /** Lists the installed themes off the main thread (runDeferred). */
    public void loadThemes() {
        new Thread(new DeferredAction(this, 5)).start();
    }

    /**
     * The work of loadThemes: the bundled default theme, the downloaded themes (a folder each in the
     * theme folder) and the installed theme packages, shown on the main thread.
     */
    public static void runDeferred(MineThemeView view) {
        Context context = view.getContext();
        ArrayList loaded = new ArrayList();
        loaded.add(MineIconPackView.theme(context.getString(R.string.mine_default_theme), context.getPackageName()));
        // listFiles returns null when themeDir is missing or unreadable, so the check below leaves
        // only the default and installed entries then.
        File[] folders = new File(FileUtil.themeDir).listFiles(File::isDirectory);
        if (folders != null) {
            // Sorted by path, so downloaded themes appear in a stable alphabetical order.
            Arrays.sort(folders);
            for (File folder : folders) {
                // the store names a downloaded theme's package after its folder
                ThemeData theme = MineIconPackView.theme(folder.getName(), "com.welrovan.theme." + folder.getName());
                // Downloaded themes are flagged and point at the theme folder and the
                // wallpaper.jpg inside their own folder.
                theme.downloadable = true;
                theme.saveDir = FileUtil.themeDir;
                theme.previewUrl = folder.getPath() + "/wallpaper.jpg";
                loaded.add(theme);
            }
        }
        // Installed packages come after the folders. A folder "blue" and an installed
        // com.welrovan.theme.blue therefore both appear, and both are marked when that package is
        // applied.
        MineIconPackView.addInstalledThemes(context, loaded);
        // The list is built off the main thread, but the view and adapter are touched only in this
        // posted block.
        new Handler(Looper.getMainLooper()).post(() -> {
            // marked against the theme applied now, which an apply since setApply may have changed
            view.appliedThemePkg = ThemeUtil.getAppliedTheme(context);
            view.themes.clear();
            view.themes.addAll(loaded);
            for (int i = 0; i < loaded.size(); i++) {
                ThemeData theme = (ThemeData) loaded.get(i);
                theme.isApplied = theme.packageName.equals(view.appliedThemePkg);
                if (theme.isApplied) {
                    // With several matches the last one wins. With none, selectedPosition keeps
                    // its previous value.
                    selectedPosition = i;
                }
            }
            view.adapter.notifyDataSetChanged();
        });
    }
}
