/*
 * Static wrappers over platform calls: reading the SDK extension version at levels 30 and 31,
 * creating an overlay window context, and asking the ActivityManager why past processes exited.
 */
package androidx.window.embedding;

import android.app.ActivityManager;
import android.content.Context;
import android.os.ext.SdkExtensions;
import android.view.WindowManager;

import java.util.List;

public abstract class ExtensionHelper {

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void createOverlayWindowContext(Context context) {
        // The created context is not returned.
        context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and a maximum of 0 ask for exit records of all processes of the
        // calling package, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

}
