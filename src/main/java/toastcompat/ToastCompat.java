/*
 * Passes straight through to Toast.makeText with a string resource; the caller must still show the
 * toast.
 */
package toastcompat;

import android.content.Context;
import android.widget.Toast;

public final class ToastCompat {
    private ToastCompat() {
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
