/*
 * A no-op image transformation held as one shared instance: transform returns the resource it was
 * given, whatever the target size.
 */
package resources;

import android.content.Context;

import java.security.MessageDigest;

import app.image.options.ResourceTransformer;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements ResourceTransformer {

    public IdentityTransformation() {
        super();
    }

    public static final IdentityTransformation INSTANCE;

    /**
     * Adds nothing to the digest, so applying this transformation leaves the disk cache key
     * unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    static {
        INSTANCE = new IdentityTransformation();
    }
}
