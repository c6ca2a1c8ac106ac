package util;

import android.content.Context;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Called first in the online theme screens' onCreate. Their previews are loaded by Glide, which
     * sets itself up on first use, so nothing is left to prepare.
     */
    public static void prepare() {
    }

    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /**
     * The saved wallpapers of the mine wallpapers page: the images in the wallpaper folder, then the
     * thumbnails in its thumb/ folder (a live wallpaper's is named by its type and folder).
     */
    public static ArrayList getSavedWallpapers() {
        ArrayList paths = common.BitmapUtils.loadLocalThemes();
        File[] thumbs = new File(common.BitmapUtils.basePath, "thumb").listFiles(File::isFile);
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
        return new ArrayList<>(Arrays.asList(content.split("\n")));
    }

    /** The viscous-fluid curve (scale 8) of FlingScroller, rising from 0 at 0 to its top at 1. */
    public static float interpolate(float x) {
        x *= 8.0F;
        if (x < 1.0F) {
            return x - (1.0F - (float) Math.exp(-x));
        }
        float start = 0.36787944117F; // 1/e, the value at x = 1
        return start + (1.0F - (float) Math.exp(1.0F - x)) * (1.0F - start);
    }
}
