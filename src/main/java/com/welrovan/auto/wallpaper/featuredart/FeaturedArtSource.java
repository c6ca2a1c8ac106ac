/*
 * artworkUri is static, so every caller shares one value across instances.
 */
package com.welrovan.auto.wallpaper.featuredart;

import android.app.Service;
import android.net.Uri;

/** The featured-art source service: only what ActionRunnable's kind 14 uses. */
public abstract class FeaturedArtSource extends Service {
    public static Uri artworkUri;
}
