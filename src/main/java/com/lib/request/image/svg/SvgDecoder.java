package com.lib.request.image.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import resources.ObjectResource;

/** Attempts to decode an {@link SVG} from an {@link InputStream}. */
public class SvgDecoder implements ResourceDecoder {

  @Override
  public final boolean handles(Object source, Options options) {
    // Every stream is accepted without inspecting its content.
    InputStream stream = (InputStream) source;
    return true;
  }

  @Override
  public final Resource decode(Object source, int width, int height, Options options)
      throws IOException {
    InputStream stream = (InputStream) source;
    SVG document;
    try {
      document = SVG.getFromInputStream(stream);
      // Integer.MIN_VALUE means no width was requested, so the document keeps its own. Height
      // below works the same way.
      if (width != Integer.MIN_VALUE) {
        // A document without a root throws IllegalArgumentException("SVG document is empty"). It
        // is not wrapped, so it reaches the caller unchanged. Parse errors, by contrast, become
        // IOException.
        document.setDocumentWidth((float) width);
      }
      if (height != Integer.MIN_VALUE) {
        document.setDocumentHeight((float) height);
      }
    } catch (SVGParseException ex) {
      throw new IOException("Cannot load SVG from stream", ex);
    }
    return new ObjectResource(document);
  }
}
