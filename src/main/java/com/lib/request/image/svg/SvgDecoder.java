package com.lib.request.image.svg;

import app.image.options.Options;
import app.image.options.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;

import svg.Length;
import svg.RootElement;
import svg.SvgDocument;
import svg.SvgParseException;
import svg.SvgParser;

import resources.ObjectResource;

import engine.Resource;

/** Attempts to decode an {@link SvgDocument} from an {@link InputStream}. */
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
    SvgDocument document;
    try {
      document = new SvgParser().parse(stream);
      // Integer.MIN_VALUE means no width was requested, so the document keeps its own. Height
      // below works the same way.
      if (width != Integer.MIN_VALUE) {
        RootElement root = document.rootElement;
        if (root == null) {
          // This exception is not wrapped, so it reaches the caller unchanged. Parse errors, by
          // contrast, become IOException.
          throw new IllegalArgumentException("SVG document is empty");
        }
        root.width = new Length((float) width);
      }
      if (height != Integer.MIN_VALUE) {
        RootElement root = document.rootElement;
        if (root == null) {
          throw new IllegalArgumentException("SVG document is empty");
        }
        root.height = new Length((float) height);
      }
    } catch (SvgParseException ex) {
      throw new IOException("Cannot load SVG from stream", ex);
    }
    return new ObjectResource(document);
  }
}
