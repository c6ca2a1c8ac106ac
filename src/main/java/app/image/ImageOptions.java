/*
 * Narrows the return type of Glide's fluent RequestOptions methods to ImageOptions, so a chain
 * such as placeholder, then override, then signature keeps this type without a cast at each step.
 * Each override calls the superclass and casts what it returns. The casts hold while the
 * superclass returns this instance or a clone of it. ImageRequestManager.setRequestOptions turns
 * plain RequestOptions into this type through applyOptions.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The class and all of its overrides are final, so no subclass can change the type that the casts
 * below expect.
 */
public final class ImageOptions extends RequestOptions {
    @Override
    public final ImageOptions transform(Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    public final ImageOptions apply(BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }

    /**
     * After autoClone, later changes to locked options go to a copy, so the methods below return
     * that copy, still cast to ImageOptions.
     */
    @Override
    public final ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    @Override
    public final ImageOptions clone() {
        // A cloned instance is still an ImageOptions.
        return (ImageOptions) super.clone();
    }

    @Override
    public final ImageOptions decode(Class<?> cls) {
        return (ImageOptions) super.decode(cls);
    }

    @Override
    public final ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final ImageOptions downsample(DownsampleStrategy transform) {
        // Routes through set with the key DownsampleStrategy.OPTION, so the typed set override
        // below handles this option too.
        return (ImageOptions) set(DownsampleStrategy.OPTION, transform);
    }

    @Override
    public final ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    /**
     * Once these options are locked, Glide rejects further changes to them unless autoClone was
     * also set.
     */
    @Override
    public final ImageOptions lock() {
        return (ImageOptions) super.lock();
    }

    @Override
    public final ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    public final ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    public final ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    public final ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    public final ImageOptions placeholder(int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    public final ImageOptions placeholder(Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    public final ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * The generic Y ties the value's type to the option key, for example a DownsampleStrategy for
     * DownsampleStrategy.OPTION.
     */
    @Override
    public final <Y> ImageOptions set(Option<Y> option, Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    public final ImageOptions signature(Key key) {
        return (ImageOptions) super.signature(key);
    }

    // Applies the given options onto these and returns them typed as ImageOptions.
    public final ImageOptions applyOptions(RequestOptions options) {
        // Makes the same call as the apply override but takes RequestOptions; ImageRequestManager
        // uses it as new ImageOptions().applyOptions(options) to copy plain options into this
        // type.
        return (ImageOptions) super.apply(options);
    }
}
