/*
 * Finds, reads and parses the store's wallpaper and text data: file paths under the external
 * wallpaper folder, the cached online list through Gson, and app files through Okio. It also
 * offers toast helpers and the fling curve. Every method is static and keeps no state besides the
 * fixed folder path, and readers return null or an empty list instead of throwing.
 */
package util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.android.billingclient.api.AdStats;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.WallpaperData;
import okio.BufferedSource;
import okio.Okio;

public final class BitmapUtils {
    /** Folder of the saved wallpapers; previews of the wallpaper packages lie in its Cache/ folder. */
    public static final String basePath = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/wallpaper/";

    private BitmapUtils() {
    }

    /**
     * Close errors are swallowed, and a null is skipped.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    public static void prepare() {
        // Creates the folder and its parents; until it exists, the listings below find nothing and
        // return empty lists.
        new File(basePath).mkdirs();
    }

    /**
     * Mind the argument order: duration comes before the text here, but after the resource id in
     * the overload below.
     */
    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** The online wallpaper list (JSON) as ThemeConfigService last fetched it; null before that. */
    public static String loadWallpaperJson() {
        try {
            // Any failure, not just a missing file, comes back as null.
            return ThemeConfigService.read(AdStats.appContext, "wallpaper_config.json");
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList parseWallpapers(String json) {
        // The TypeToken keeps the element type, so Gson builds WallpaperData objects rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<WallpaperData>>() {}.getType());
    }

    /** The saved wallpapers: the paths of the files in basePath. */
    public static ArrayList loadLocalThemes() {
        ArrayList paths = new ArrayList();
        // Only regular files, so the thumb folder is skipped; a missing or unreadable folder gives
        // null here and an empty list.
        File[] files = new File(basePath).listFiles(File::isFile);
        if (files != null) {
            // Sorted by path so the order stays the same between calls.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /**
     * The saved wallpapers of the mine wallpapers page: the images in the wallpaper folder, then the
     * thumbnails in its thumb/ folder (a live wallpaper's is named by its type and folder).
     */
    public static ArrayList getSavedWallpapers() {
        ArrayList paths = loadLocalThemes();
        File[] thumbs = new File(basePath, "thumb").listFiles(File::isFile);
        if (thumbs != null) {
            Arrays.sort(thumbs);
            for (File thumb : thumbs) {
                paths.add(thumb.getPath());
            }
        }
        return paths;
    }

    /** The app's file of that name, or null when there is none. */
    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        return file.exists() ? file : null;
    }

    /** The file's text, or null when it cannot be read. */
    public static String readFile(File file) {
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            return in.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /** The top sites of a top-sites file, one a line. */
    public static List parseSites(String content) {
        // split drops trailing empty strings, so "a\nb\n" gives [a, b]; the copy makes the list
        // resizable.
        return new ArrayList<>(Arrays.asList(content.split("\n")));
    }

    /** The viscous-fluid curve (scale 8) of FlingScroller, rising from 0 at 0 to its top at 1. */
    public static float interpolate(float x) {
        // Input 0.0625 becomes 0.5 and gives 0.5 - (1 - 0.607) = 0.107; input 0.25 becomes 2 and
        // gives 0.368 + 0.632 x 0.632 = 0.768; input 1 gives about 0.9994.
        x *= 8.0F;
        if (x < 1.0F) {
            return x - (1.0F - (float) Math.exp(-x));
        }
        float start = 0.36787944117F; // 1/e, the value at x = 1
        return start + (1.0F - (float) Math.exp(1.0F - x)) * (1.0F - start);
    }
}
