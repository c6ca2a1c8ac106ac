/*
 * Minimal view type exposing a renderer whose only state is a TileManager reference.
 */
package com.android.photos.views;

import tiles.TileManager;

/** A tiled image view: only what ControlRunnable's kind 5 (freeing its tiles) uses. */
public class TiledImageView {
    public Renderer renderer;

    public static final class Renderer {
        public TileManager tileManager;
    }
}
