/*
 * Remembers the latest Artwork passed to onArtworkChanged. Each call overwrites the previous one,
 * and a null is stored as given.
 */
package com.welrovan.auto.wallpaper.shortcuts;

import com.welrovan.auto.wallpaper.room.Artwork;

/** The artwork-info shortcut of the larger program: only what window.area.ActionRunnable's kind 19 uses. */
public class ArtworkInfoShortcutController {
    public Artwork artwork;

    public static void onArtworkChanged(ArtworkInfoShortcutController controller, Artwork artwork) {
        controller.artwork = artwork;
    }
}
