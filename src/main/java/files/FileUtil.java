/*
 * Static file and preference helpers: delete a path, and read the icon shape chosen in the default
 * preferences as an IconShape constant.
 */
package files;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;

import icons.IconShape;

public final class FileUtil {
    private FileUtil() {
    }

    public static void deleteFile(String path) {
        // The boolean result is dropped, so a missing file or a failed delete passes silently.
        new File(path).delete();
    }

    /** The icon shape chosen in the settings ("internal_icon_shape"), null for none. */
    public static IconShape getIconShape(Context context) {
        // The default "" matches no constant, so an unset preference gives null.
        String name = PreferenceManager.getDefaultSharedPreferences(context).getString("internal_icon_shape", "");
        for (IconShape shape : IconShape.values()) {
            // Matched case-insensitively against the enum constant names.
            if (shape.name().equalsIgnoreCase(name)) {
                return shape;
            }
        }
        return null;
    }

    public static boolean isShapeEnabled(Context context) {
        // Any stored name that matches no shape counts as disabled.
        return getIconShape(context) != null;
    }
}
