/*
 * Sets the layer type of the view behind an ImageViewTarget when a Glide load ends. A ready
 * PictureDrawable gets a software layer, and a failure clears the layer. Both callbacks return
 * false, so Glide still hands the result or error to the target.
 */
package com.lib.request.image.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * A {@link RequestListener} that can set the layer type on the {@link View} that will display
 * the loaded {@link android.graphics.drawable.Drawable}.
 */
public class SvgSoftwareLayerSetter implements RequestListener {
  @Override
  public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    // Any target that is not an ImageViewTarget fails here with ClassCastException.
    ImageViewTarget imageViewTarget = (ImageViewTarget) target;
    imageViewTarget.getView().setLayerType(View.LAYER_TYPE_NONE, null);
    return false;
  }

  @Override
  public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    // The cast throws ClassCastException for any resource that is not a PictureDrawable.
    PictureDrawable picture = (PictureDrawable) resource;
    ImageViewTarget imageViewTarget = (ImageViewTarget) target;
    imageViewTarget.getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    return false;
  }
}
