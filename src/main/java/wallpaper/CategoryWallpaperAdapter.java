/*
 * Binds WallpaperData items to grid cells for a BaseAdapter, and offers the same binding as a
 * static method that LatestWallpaperAdapter reuses.
 */
package wallpaper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;

import java.util.ArrayList;

import model.WallpaperData;

/** Grid of online wallpapers: image and name per cell, the cell tagged with its WallpaperData. */
public class CategoryWallpaperAdapter extends BaseAdapter {
    public Activity activity;
    public final ArrayList items;

    public CategoryWallpaperAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /** Shows wallpaper in a cell of layout theme_grid_item. */
    public static void bind(View cell, WallpaperData wallpaper) {
        ((TextView) cell.findViewById(R.id.theme_name)).setText(wallpaper.name);
        // Glide shows the placeholder until the image loads and ties the request to the cell's
        // lifecycle.
        Glide.with(cell).load(wallpaper.imageUrl).placeholder(R.drawable.theme_preview_placeholder)
                .into((ImageView) cell.findViewById(R.id.theme_preview));
        // Click handlers read the data back from this tag.
        cell.setTag(wallpaper);
    }

    /** Lets go of the screen once it is destroyed. */
    public void release() {
        // Drops the reference so the adapter does not keep the destroyed activity alive.
        activity = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is rebound as it is; only a missing one is inflated.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.theme_grid_item, parent, false);
        }
        bind(view, (WallpaperData) items.get(position));
        return view;
    }
}
