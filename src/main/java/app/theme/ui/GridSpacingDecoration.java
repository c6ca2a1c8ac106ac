/*
 * Adds horizontal gaps around each preview in the adapter's list, using the spacing the adapter
 * holds. The first and last items get the full spacing on their outer side, and every inner side
 * gets half.
 */
package app.theme.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ThemeImageAdapter adapter;

    public GridSpacingDecoration(ThemeImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Example with spacing 24: the first item gets left 24 and right 12, middle items get 12
        // on each side, so two neighbours sit 24 apart, the same as the edge gap. With a single
        // item, this branch wins. A view with no adapter position (-1) falls to the last branch.
        if (position == 0) {
            outRect.left = adapter.spacing;
            outRect.right = adapter.spacing / 2;
        } else if (position == adapter.activity.previewUrls.length - 1) {
            outRect.left = adapter.spacing / 2;
            outRect.right = adapter.spacing;
        } else {
            outRect.left = adapter.spacing / 2;
            outRect.right = adapter.spacing / 2;
        }
    }
}
