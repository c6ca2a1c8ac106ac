/*
 * Lays out the local wallpapers grid as one gallery cell followed by two lists owned by
 * WallpaperLocalView. It reads both lists fresh on every call, so the grid follows their current
 * contents.
 */
package wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import model.ThemeData;

/**
 * The local wallpapers: first a cell that picks an image from the gallery, then the installed
 * wallpaper packages (ThemeData), then the saved wallpapers (file paths). Each cell is tagged with
 * its item, the gallery cell with none.
 */
public class LocalWallpaperAdapter extends BaseAdapter {
    public final WallpaperLocalView localView;

    public LocalWallpaperAdapter(WallpaperLocalView localView) {
        this.localView = localView;
    }

    @Override
    public int getCount() {
        // The 1 is the gallery cell at position 0.
        return 1 + localView.wallpapers.size() + localView.localItems.size();
    }

    @Override
    public Object getItem(int position) {
        int packages = localView.wallpapers.size();
        // With 2 packages and 3 saved files, position 0 is null, 1 and 2 are packages 0 and 1, and
        // 3 to 5 are saved files 0 to 2 (3 - 1 - 2 = 0).
        return position == 0 ? null : position <= packages ? localView.wallpapers.get(position - 1) : localView.localItems.get(position - 1 - packages);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(localView.activity).inflate(R.layout.theme_grid_item, parent, false);
        }
        Object item = getItem(position);
        TextView name = view.findViewById(R.id.theme_name);
        ImageView preview = view.findViewById(R.id.theme_preview);
        if (item == null) {
            name.setText(R.string.wallpaper_pick_gallery);
            preview.setImageDrawable(localView.background);
        } else {
            // A package shows its preview image and name; a saved file shows itself and its file
            // name.
            String image = item instanceof ThemeData ? ((ThemeData) item).previewPath : (String) item;
            name.setText(item instanceof ThemeData ? ((ThemeData) item).name : new File(image).getName());
            // The shared background drawable stands in while the file loads.
            Glide.with(view).load(new File(image)).placeholder(localView.background).into(preview);
        }
        // Set even when null, so a recycled cell does not keep an earlier item's tag.
        view.setTag(item);
        return view;
    }
}
