package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import i0.j_2;

import java.io.File;

/**
 * The casts in this class throw ClassCastException if super returns a builder that was not created
 * by as.
 */
public final class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, i0.d lifecycle, j_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Use our extension of RequestBuilder
    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Every builder made here carries this manager and its fields a and b.
        return new ImageRequestBuilder(a, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder b() {
        return (ImageRequestBuilder) super.b();
    }

    @Override
    public final RequestBuilder c() {
        // Drawable requests use as, so they get the same builder class.
        return (ImageRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Uri model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(File model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    // Use our extension of RequestOptions
    @Override
    public final void k(l0.d options) {
        // Options that are not already ImageOptions are copied into a new ImageOptions, so super.k
        // always receives this type.
        if (options instanceof ImageOptions) {
            super.k(options);
        } else {
            super.k(new ImageOptions().applyOptions(options));
        }
    }
}
