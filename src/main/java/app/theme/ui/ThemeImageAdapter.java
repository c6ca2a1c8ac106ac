/*
 * Feeds the detail screen's preview URLs into a horizontal list of rounded images and loads each
 * one with Glide. The item size follows the screen's aspect ratio and is fitted to the list's
 * measured size, unless a fixed width and height are set. The spacing field is shared with
 * GridSpacingDecoration, which reads it for item offsets. Binding can widen it and request a new
 * layout so the decoration picks up the new value.
 */
package app.theme.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.icons.ImageLoadTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeDownloadActivity;

public final class ThemeImageAdapter extends RecyclerView.Adapter {
    public final ThemeDownloadActivity activity;
    /**
     * Set on attach; onBindViewHolder measures it, so binding before attach would fail.
     */
    public RecyclerView recyclerView;
    /**
     * Read by GridSpacingDecoration; starts at 12dp, for example 36 px at density 3.
     */
    public int spacing;
    /**
     * Zero in either fixed dimension makes each bind compute the size from the list instead.
     */
    public int fixedWidth;
    public int fixedHeight;

    public ThemeImageAdapter(ThemeDownloadActivity activity) {
        this.spacing = 0;
        this.fixedWidth = 0;
        this.fixedHeight = 0;
        this.activity = activity;
        this.spacing = (int) (12 * Resources.getSystem().getDisplayMetrics().density);
        activity.binding.previewList.addItemDecoration(new GridSpacingDecoration(this));
    }

    @Override
    public final int getItemCount() {
        return activity.previewUrls.length;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ShapeableImageView itemView = (ShapeableImageView) inflater.inflate(R.layout.item_image_view, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        String url = activity.previewUrls[position];
        ShapeableImageView imageView = viewHolder.imageView;

        // Example at density 3 with a 1080 x 1500 list on a 1.77 screen: the height becomes 1404
        // after 96 px of padding, and the width 1008 after 2 x 36. The ratio 1404/1008 is about
        // 1.39, which is not above 1.77, so the height becomes 1404, the width 793, and the
        // spacing (1080-793)/2 = 143.
        if (this.fixedWidth == 0 || this.fixedHeight == 0) {
            // Fit the preview into the list while keeping the screen's aspect ratio
            float aspectRatio = activity.isLongScreen ? 2.1666F : 1.77F;

            int recyclerViewWidth = this.recyclerView.getMeasuredWidth();
            int padding = (int) (32 * Resources.getSystem().getDisplayMetrics().density);
            int recyclerViewHeight = this.recyclerView.getMeasuredHeight() - padding;

            int itemPadding = (int) (12 * Resources.getSystem().getDisplayMetrics().density);
            int availableWidth = recyclerViewWidth - itemPadding * 2;
            int availableHeight = recyclerViewHeight;

            // This is available height divided by available width, compared with the
            // height-to-width ratio of the screen.
            float widthHeightRatio = 1f * availableHeight / availableWidth;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The list is taller than the screen shape, so the width fills it and the height
            // follows; the spacing is left unchanged.
            if (widthHeightRatio > aspectRatio) {
                layoutParams.width = availableWidth;
                layoutParams.height = (int) (availableWidth * aspectRatio);
            } else {
                layoutParams.height = availableHeight;
                layoutParams.width = (int) (availableHeight / aspectRatio);
                this.spacing = (recyclerViewWidth - layoutParams.width) / 2;
                // A new layout is needed so the decoration applies the spacing just set.
                this.recyclerView.requestLayout();
            }
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = this.fixedWidth;
            layoutParams.height = this.fixedHeight;
        }

        // An empty or null URL leaves the image view with no load started.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(activity).load(url).priority(Priority.HIGH).into(new ImageLoadTarget(this, imageView));
        }
    }

}
