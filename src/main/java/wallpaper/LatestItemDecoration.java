/*
 * Adds equal padding around every cell of the latest wallpapers list.
 */
package wallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperLatestView;

/** The space around each cell of the latest wallpapers. */
public class LatestItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public LatestItemDecoration(WallpaperLatestView view) {
        // Read once in pixels; each cell gets it on all four sides, so two neighbours sit twice
        // the space apart and the outer edges get it once.
        space = view.getResources().getDimensionPixelSize(R.dimen.wallpaper_item_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
