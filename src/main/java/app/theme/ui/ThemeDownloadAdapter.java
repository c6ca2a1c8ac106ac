/*
 * Adapts a list of ThemeData to the mine tab's grid. Each cell shows the theme's name and an
 * applied mark. Glide loads its preview from the theme's previewUrl or, when that is null, from
 * the installed package's icon. Each cell also gets a ThemeItemClickListener of kind 0 carrying
 * the adapter, the theme and its position.
 */
package app.theme.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ThemeData;

/** The mine tab's installed themes: preview, name and the applied mark per cell; a tap opens the theme. */
public class ThemeDownloadAdapter extends BaseAdapter {
    public Context context;
    /**
     * An untyped list whose elements must be ThemeData, because getView casts each one.
     */
    public List items;
    /** Icon background colour by theme package for the detail screen; none known here, so it uses its own. */
    public Map<String, Integer> iconBgColors = new HashMap<>();

    public ThemeDownloadAdapter(Context context, List items) {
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mine_theme_item, parent, false);
        }
        ThemeData theme = (ThemeData) items.get(position);
        ((TextView) view.findViewById(R.id.theme_name)).setText(theme.name);
        // the cells not applied keep the label's room, so the grid's rows are one height
        view.findViewById(R.id.theme_applied).setVisibility(theme.isApplied ? View.VISIBLE : View.INVISIBLE);
        // a downloaded theme shows its wallpaper, a theme package its icon
        Object preview = theme.previewUrl;
        if (preview == null) {
            try {
                // Gets the icon of the installed package named by packageName; Glide accepts the
                // Drawable as a model just like a URL.
                preview = context.getPackageManager().getApplicationIcon(theme.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // none: the placeholder shows
            }
        }
        // Loading into an ImageView replaces any request still pending on a recycled cell, so a
        // cell never ends up showing another theme's preview.
        Glide.with(context).load(preview).placeholder(R.drawable.theme_preview_placeholder)
                .into((ImageView) view.findViewById(R.id.theme_preview));
        // A new listener on every bind, so a click sees the theme now in this cell rather than the
        // one the view first showed.
        view.setOnClickListener(new ThemeItemClickListener(this, theme, position, 0));
        return view;
    }
}
