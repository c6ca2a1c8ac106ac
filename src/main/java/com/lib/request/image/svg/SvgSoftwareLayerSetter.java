package com.lib.request.image.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import loadlistener.ResourceLoadCallback;

import loadtarget.ImageViewTarget;
import loadtarget.LoadTarget;

/**
 * A {@link ResourceLoadCallback} that can set the layer type on the {@link View} that will display
 * the loaded {@link android.graphics.drawable.Drawable}.
 */
public class SvgSoftwareLayerSetter implements ResourceLoadCallback {
  @Override
  public final void onLoadFailed(LoadTarget target) {
    ImageViewTarget imageViewTarget = (ImageViewTarget) target;
    // Both callbacks require an ImageViewTarget. On failure the view goes back to having no layer.
    imageViewTarget.view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  @Override
  public final void onResourceReady(Object resource, LoadTarget target) {
    PictureDrawable picture = (PictureDrawable) resource;
    ImageViewTarget imageViewTarget = (ImageViewTarget) target;
    // Older Android versions cannot draw a Picture on a hardware-accelerated canvas, so the view
    // switches to a software layer.
    imageViewTarget.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }
}
