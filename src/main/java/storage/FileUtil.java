/*
 * Small storage helpers: the path of the themes folder on external storage, a check that a file
 * exists, and saving the video wallpaper's path and name through ToastUtil under fixed keys.
 */
package storage;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.GridView;

import java.io.File;

import util.ToastUtil;

public final class FileUtil {
    /** Folder of the downloaded store themes, one sub-folder per theme name. */
    public static final String themeDir = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/theme/";

    private FileUtil() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** The video wallpaper's file, for the video wallpaper service. */
    public static void saveVideoPath(Context context, String path) {
        ToastUtil.save(context, "video_wallpaper_path", path);
    }

    /** The grid draws its cells again for the video wallpaper now set. */
    public static void bindVideoView(Activity activity, GridView gridView) {
        // Redraws the visible cells from the adapter without changing the adapter's data.
        gridView.invalidateViews();
    }

    public static void saveVideoName(Context context, String name) {
        ToastUtil.save(context, "video_wallpaper_name", name);
    }

    /** The sidebar cards' layout: 1 for flat cards of a fixed height with a divider, else the default cards. */
    public static int getLayoutMode(Context context) {
        // A missing key reads as 0, which gives the default cards.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_sidebar_layout_mode", 0);
    }
}
