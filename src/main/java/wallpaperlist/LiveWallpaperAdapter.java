/*
 * ListView adapter over an untyped list: each row is a bare TextView showing the element's string
 * form, and the row position doubles as its id.
 */
package wallpaperlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The live wallpapers list of the launcher's live wallpaper tab (not part of this app): each item by name. */
public final class LiveWallpaperAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Not final, so the list can be swapped; the list view only redraws after
     * notifyDataSetChanged.
     */
    public ArrayList items;

    public LiveWallpaperAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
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
        // Position ids are not stable: they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when given one. The cast holds because every row this adapter
        // hands out is a TextView.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        // String.valueOf turns a null element into the text "null" instead of throwing.
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
