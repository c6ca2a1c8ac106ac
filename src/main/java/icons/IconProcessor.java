/*
 * Shapes an icon in three steps. computeLayout gives it a full-scale layout of its own size,
 * IconUtils draws it onto a square cut by the static shape mask, and the result is recorded in a
 * static map. The mask and the excluded set are shared by all instances.
 */
package icons;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.IconOptions;

/** Puts icons into the chosen shape. */
public class IconProcessor {
    /** Bitmaps already shaped. */
    public static final Map<Bitmap, Boolean> processedBitmaps = new HashMap<>();
    /** Packages whose icons keep their own shape. */
    public static final Set<String> excludedPackages = new HashSet<>();
    /** Alpha mask of the shape; null leaves icons unmasked. */
    public static Bitmap shapeMask;

    /** The icon at full scale, its own size. */
    public static void computeLayout(Bitmap icon, IconLayout[] layouts) {
        layouts[0] = new IconLayout(1f, icon.getWidth(), icon.getHeight(), null, 0);
    }

    public Bitmap process(Bitmap icon, IconShape shape, IconOptions options) {
        IconLayout[] layouts = new IconLayout[1];
        computeLayout(icon, layouts);
        Bitmap shaped = IconUtils.createShapedBitmap(shape, icon, shapeMask, layouts[0], 0, options);
        // Marks the result as shaped; nothing in this class ever removes entries.
        processedBitmaps.put(shaped, Boolean.TRUE);
        return shaped;
    }
}
