/*
 * Holds a ShapeableImageView as both the recycled item's root view and a public field, so adapters
 * bind images directly.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ShapeableImageView imageView;

    public ImageViewHolder(ShapeableImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
