package com.lib.request.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import app.image.options.Options;

import transcode.ResourceTranscoder;

import svg.SvgDocument;

import resources.ObjectResource;

import engine.Resource;

/** Converts an {@link SvgDocument} into a {@link PictureDrawable}. */
public class SvgDrawableTranscoder implements ResourceTranscoder {
  @Override
  public final Resource transcode(Resource toTranscode, Options options) {
    // The resource must hold an SvgDocument, as SvgDecoder produces; any other type fails with
    // ClassCastException.
    SvgDocument svg = (SvgDocument) toTranscode.get();
    Picture picture = svg.renderToPicture(null);
    PictureDrawable drawable = new PictureDrawable(picture);
    return new ObjectResource(drawable);
  }
}
