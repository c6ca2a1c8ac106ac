/*
 * A singleton for the whole process, created on first use, that writes booleans into any named
 * private preference file and applies them in the background.
 */
package prefs;

import android.content.Context;

/** Writes to named preference files. */
public final class PrefStore {
    private static PrefStore instance;
    public final Context context;

    private PrefStore(Context context) {
        // Keeps the application context, so an activity passed in first is not held by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public static synchronized PrefStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStore(context);
        }
        return instance;
    }

    public void putBoolean(String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
