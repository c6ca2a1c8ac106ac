/*
 * A named setting with a default value and a DiskCacheKeyUpdater. Equality and hash use only the
 * key, so two Options with the same key but different defaults count as the same entry in an
 * Options map.
 */
package app.image.options;

import android.text.TextUtils;

import cachekey.EmptyUpdater;

public final class Option {
    public static final EmptyUpdater EMPTY_UPDATER = new EmptyUpdater();
    // Lazily filled with the key's bytes for digest updates.
    public volatile byte[] keyBytes;
    public final String key;
    public final Object defaultValue;
    public final DiskCacheKeyUpdater updater;

    public Option(String key, Object defaultValue, DiskCacheKeyUpdater updater) {
        // Null or empty keys are rejected, because the key is the option's whole identity.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * The default value comes first and the key second; the option gets EMPTY_UPDATER.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, EMPTY_UPDATER);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
