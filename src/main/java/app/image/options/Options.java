/*
 * Holds option values keyed by Option and serves as a Glide Key. Equality, hashing and digest
 * updates all come from the values map, so two Options holding equal entries give the same cache
 * key.
 */
package app.image.options;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            DiskCacheKeyUpdater diskCacheKeyUpdater = option.updater;
            // The key bytes are encoded once per Option and kept in its volatile field; a race
            // between threads only repeats the same encoding.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            // Each entry goes to its own option's updater, in map order.
            diskCacheKeyUpdater.updateDiskCacheKey(option.keyBytes, value, digest);
        }
    }

    // Falls back to the option's default value when none was set.
    public final Object getValue(Option option) {
        ArrayMap arrayMap = this.values;
        return arrayMap.containsKey(option) ? arrayMap.get(option) : option.defaultValue;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
