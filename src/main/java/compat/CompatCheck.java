package compat;

import android.content.Context;
import android.content.Intent;

public final class CompatCheck {
    private CompatCheck() {
    }

    /** Opens an installed theme app at its launcher screen; nothing happens when it has none. */
    public static void openThemeApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
