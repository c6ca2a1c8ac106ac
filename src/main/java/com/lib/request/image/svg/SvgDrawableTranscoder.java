package com.lib.request.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

import resources.ObjectResource;

/** Converts an {@link SVG} into a {@link PictureDrawable}. */
public class SvgDrawableTranscoder implements ResourceTranscoder {
  @Override
  public final Resource transcode(Resource toTranscode, Options options) {
    // The resource must hold an SVG, as SvgDecoder produces; any other type fails with
    // ClassCastException.
    SVG svg = (SVG) toTranscode.get();
    Picture picture = svg.renderToPicture(null);
    PictureDrawable drawable = new PictureDrawable(picture);
    return new ObjectResource(drawable);
  }
}
