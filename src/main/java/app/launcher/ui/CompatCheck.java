/*
 * Static display helpers: converting dp to pixels, rounded to the nearest pixel, and reading the
 * navigation bar height from the framework's dimen resource.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class CompatCheck {
    /** Whether the display is read in compatibility mode; both modes read the default display here. */
    public static boolean compatMode;

    private CompatCheck() {
    }

    public static int dpToPx(Context context, float dp) {
        // Example: 10dp at a density of 2.625 gives 26.25, rounded to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The system's navigation bar height, 0 when it names none. */
    public static int getNavigationBarHeight(Resources resources) {
        // getIdentifier returns 0 when no such resource exists, hence the 0 fallback.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
