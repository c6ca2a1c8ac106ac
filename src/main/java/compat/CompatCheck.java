/*
 * Static helpers that check the API level and hand theme actions to the system. They open or
 * uninstall a theme app by package name and set a raw resource as the wallpaper. None of them
 * throws: a missing launch intent is skipped and a wallpaper IOException is only printed.
 */
package compat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

public final class CompatCheck {
    /** Whether Canvas.clipPath draws with hardware acceleration (API 18 on), so views may clip to a path. */
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    private CompatCheck() {
    }

    /** Whether home and lock wallpapers are set apart (Android 7.0 and later). */
    public static boolean isSupported() {
        // API 24 and up.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Opens an installed theme app at its launcher screen; nothing happens when it has none. */
    public static void openThemeApp(Context context, String packageName) {
        // The package manager gives null when the package is not installed or has no launcher
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** Asks the system to uninstall the theme package. */
    public static void uninstallTheme(Context context, String packageName) {
        // The "package:" Uri names the package to remove, and the system asks the user before
        // uninstalling.
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    /** Sets the drawable resource as the home wallpaper. */
    public static void applyWallpaper(Activity activity, Resources resources, int resId) {
        try {
            // resId is resolved against the Resources passed in, so it may come from another
            // package's resources; activity serves only as the context.
            WallpaperManager.getInstance(activity).setStream(resources.openRawResource(resId));
        } catch (IOException e) {
            // On failure the stack trace is printed and the wallpaper stays as it was.
            e.printStackTrace();
        }
    }
}
