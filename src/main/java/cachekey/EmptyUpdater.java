/*
 * An update that writes nothing into the digest, so the option's value never changes the computed
 * key.
 */
package cachekey;

import app.image.options.DiskCacheKeyUpdater;

import java.security.MessageDigest;

/** The updater of an option that leaves disk cache keys alone. */
public final class EmptyUpdater implements DiskCacheKeyUpdater {
    @Override
    public void updateDiskCacheKey(byte[] keyBytes, Object t, MessageDigest messageDigest) {
    }
}
