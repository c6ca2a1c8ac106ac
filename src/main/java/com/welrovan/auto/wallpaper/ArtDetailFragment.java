/*
 * Holds a pending-update flag, and updateArtwork has an empty body that changes nothing.
 */
package com.welrovan.auto.wallpaper;

/** The auto-wallpaper artwork page: only what ActionRunnable's kind 9 uses. */
public class ArtDetailFragment {
    public boolean pendingUpdate;

    public void updateArtwork() {
    }
}
