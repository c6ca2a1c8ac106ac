/*
 * A Glide request builder whose fluent methods return the builder cast back to
 * ImageRequestBuilder, so chained calls on builders made by ImageRequestManager.as keep this type.
 * Each override calls the superclass and casts its result. Some overrides keep RequestBuilder as
 * the declared return type but still cast inside, so a superclass result of any other type fails
 * right there with ClassCastException. The model given to a load method is passed to the
 * superclass unchanged.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class ImageRequestBuilder extends RequestBuilder {
    /**
     * Takes an ImageRequestManager rather than any RequestManager. ImageRequestManager.as passes
     * itself here with its glide and context, and transcodeClass is the requested resource type,
     * such as Drawable from asDrawable.
     */
    public ImageRequestBuilder(Glide glide, ImageRequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    /**
     * Returns this instance itself instead of the superclass result, so the caller keeps chaining
     * on the same builder.
     */
    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        super.addListener(listener);
        return this;
    }

    /**
     * The declared return type is RequestBuilder, but the cast still requires the superclass
     * result to be an ImageRequestBuilder.
     */
    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (ImageRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(Integer integer) {
        return (ImageRequestBuilder) super.load(integer);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    /**
     * Handles models that have no typed overload here; the Uri, File, Integer and String versions
     * cover those statically typed cases.
     */
    @Override
    public final RequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final ImageRequestBuilder clone() {
        // Every copy stays an ImageRequestBuilder.
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public final ImageRequestBuilder decode(Class cls) {
        return (ImageRequestBuilder) super.decode(cls);
    }

    @Override
    public final ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final ImageRequestBuilder downsample(DownsampleStrategy transform) {
        // Routes through set with the key DownsampleStrategy.OPTION, so the typed set override
        // handles it.
        return (ImageRequestBuilder) set(DownsampleStrategy.OPTION, transform);
    }

    @Override
    public final ImageRequestBuilder fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    @Override
    public final ImageRequestBuilder optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Fixes the target width and height in pixels instead of taking them from the view's size.
     */
    @Override
    public final ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public final ImageRequestBuilder placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public final ImageRequestBuilder placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    /**
     * Takes raw Option and Object types, unlike the generic set in ImageOptions; downsample above
     * routes through this method.
     */
    @Override
    public final ImageRequestBuilder set(Option option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public final ImageRequestBuilder signature(Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }
}
