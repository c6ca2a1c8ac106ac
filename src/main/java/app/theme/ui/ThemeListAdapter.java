/*
 * Backs a grid with a list of ThemeData. Each cell is inflated once and then recycled. On every
 * bind it gets the theme's name, its preview loaded through Glide with a placeholder, and a fresh
 * ThemeItemClickListener that carries this adapter, the theme and its position.
 */
package app.theme.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;

import java.util.List;

import model.ThemeData;

/** Grid of store themes: preview and name per cell; a tap opens the theme. */
public class ThemeListAdapter extends BaseAdapter {
    public Context context;
    public List items;

    public ThemeListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot, not the theme, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Recycled cells skip inflation; name, image and listener are all rebound below, so
            // nothing from the cell's previous position remains.
            view = LayoutInflater.from(context).inflate(R.layout.theme_grid_item, parent, false);
        }
        // Items must be ThemeData; anything else throws ClassCastException here.
        ThemeData theme = (ThemeData) items.get(position);
        ((TextView) view.findViewById(R.id.theme_name)).setText(theme.name);
        Glide.with(context).load(theme.previewUrl).placeholder(R.drawable.theme_preview_placeholder)
                .into((ImageView) view.findViewById(R.id.theme_preview));
        // A new listener per bind replaces the one left from the cell's previous position.
        view.setOnClickListener(new ThemeItemClickListener(this, theme, position, 1));
        return view;
    }
}
