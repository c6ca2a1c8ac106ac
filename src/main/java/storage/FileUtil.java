package storage;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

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
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("video_wallpaper_path", path).apply();
    }

    public static void saveVideoName(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("video_wallpaper_name", name).apply();
    }
}
