/*
 * A grid variant of ThemeListAdapter with one extra method, release, which frees Glide's cached
 * images.
 */
package app.theme.ui;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.List;

/** The store's theme grid (preview and name per cell, a tap opens the theme) for one category's screen. */
public class ThemeGridAdapter extends ThemeListAdapter {

    public ThemeGridAdapter(Context context, List items) {
        super(context, items);
    }

    /** Lets go of the preview bitmaps the grid loaded. */
    public void release() {
        // clearMemory empties Glide's whole shared memory cache and must be called on the main
        // thread.
        Glide.get(context).clearMemory();
    }
}
