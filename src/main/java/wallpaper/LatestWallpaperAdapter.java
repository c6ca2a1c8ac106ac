/*
 * Feeds the latest wallpapers list. Cells come from the layout shared with the category grid, are
 * bound by CategoryWallpaperAdapter.bind, and open a screen with the tapped item's data.
 */
package wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.Serializable;
import java.util.ArrayList;

import model.WallpaperData;

import theme.AppFlags;

/** The latest wallpapers: image and name per cell; a tap opens the cropper or the set screen. */
public class LatestWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList items;

    public LatestWallpaperAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(activity).inflate(R.layout.theme_grid_item, parent, false);
        // One listener per created cell reads the tag at tap time, so a recycled cell opens
        // whatever wallpaper was bound to it last.
        cell.setOnClickListener(v -> {
            // The flag is read at each tap, so changing it takes effect without rebuilding the
            // list.
            Intent intent = new Intent(activity, AppFlags.useCropper ? WallpaperCropperActivity.class : WallpaperSetActivity.class);
            // The cast needs the tagged WallpaperData to be Serializable; the screen starts with
            // request code 1.
            intent.putExtra("wallpaper_data", (Serializable) v.getTag());
            activity.startActivityForResult(intent, 1);
        });
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryWallpaperAdapter.bind(holder.itemView, (WallpaperData) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
