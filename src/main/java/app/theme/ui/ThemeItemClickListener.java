/*
 * Opens the right screen for a tapped theme. Mode 0 expects a ThemeDownloadAdapter and always
 * opens the apply screen. Any other mode expects a ThemeListAdapter and picks between the apply
 * screen, the download screen and the theme's own app. The adapter cast must match the mode, or it
 * throws a ClassCastException.
 */
package app.theme.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import compat.CompatCheck;
import model.ThemeData;
import storage.FileUtil;

import java.io.File;
import java.io.Serializable;

public final class ThemeItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the download-adapter path; every other value, 1 included, selects the list-adapter
     * path.
     */
    public final int mode;
    public final BaseAdapter adapter;
    public final ThemeData item;
    public final int position;

    public ThemeItemClickListener(BaseAdapter adapter, ThemeData themeData, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = themeData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ThemeDownloadAdapter adapter = (ThemeDownloadAdapter) this.adapter;
                Intent intent = new Intent(adapter.context, ThemeApplyActivity.class);
                intent.putExtra("theme_data", item);
                intent.putExtra("position", position);
                // Only this one package is flagged as a color wallpaper theme.
                if (TextUtils.equals(item.packageName, "com.welrovan.theme.wallpaper_adapter")) {
                    intent.putExtra("extra_color_wallpaper", true);
                } else {
                    intent.putExtra("extra_color_wallpaper", false);
                }
                // The icon background color is looked up by package name and passed as a
                // Serializable extra.
                intent.putExtra("theme_icon_bg_color", (Serializable) adapter.iconBgColors.get(item.packageName));
                adapter.context.startActivity(intent);
             break;
            }
            case 1:
            default: {
                ThemeData themeData = this.item;
                // A theme that is not downloadable is handed to its own app instead of a store
                // screen.
                boolean isValid = themeData.downloadable;
                ThemeListAdapter adapter = (ThemeListAdapter) this.adapter;
                if (isValid) {
                    // Open the theme directly when it is already on disk or has nothing to download
                    if (new File(FileUtil.themeDir + themeData.name).exists() || TextUtils.isEmpty(themeData.zipUrl)) {
                        Intent intent = new Intent(adapter.context, ThemeApplyActivity.class);
                        intent.putExtra("theme_data", themeData);
                        intent.putExtra("position", position);
                        adapter.context.startActivity(intent);
                    } else {
                        // Unlike the apply screen, the download screen gets no position extra.
                        Intent intent = new Intent(adapter.context, ThemeDownloadActivity.class);
                        intent.putExtra("theme_data", themeData);
                        adapter.context.startActivity(intent);
                    }
                } else {
                    CompatCheck.openThemeApp(adapter.context, themeData.packageName);
                }
                break;
            }
        }
    }
}
