/*
 * Feeds an option's key bytes and value into a cache key digest.
 */
package app.image.options;

import java.security.MessageDigest;

public interface DiskCacheKeyUpdater {
    void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
