/*
 * Window helpers for edge-to-edge screens: a transparent status bar, padding that follows the
 * system bars, and starting an intent only when something can handle it.
 */
package systembar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    /** Clears the status bar colour; with layoutBehind the content is laid out under the bar. */
    public static void setTransparentStatusBar(Activity activity, boolean layoutBehind) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and asking to draw the bar backgrounds is needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (layoutBehind) {
            View decor = window.getDecorView();
            // Adds the layout flags to the current ones instead of replacing them, so other system
            // UI settings are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /** Pads the view by the system bars' insets: the bottom always, the top only with top. */
    public static void applyStatusBarPadding(View view, boolean top) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left and right padding stay as they are; without top, the current top padding stays
            // too.
            v.setPadding(v.getPaddingLeft(), top ? bars.top : v.getPaddingTop(), v.getPaddingRight(), bars.bottom);
            // Returning the insets unconsumed lets child views see them as well.
            return insets;
        });
    }

    /** Starts the intent for result 1 when an activity resolves it; false when none does. */
    public static boolean startIfResolvable(Activity activity, Intent intent) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        // Request code 1 comes back with the answer in the activity's onActivityResult.
        activity.startActivityForResult(intent, 1);
        return true;
    }
}
