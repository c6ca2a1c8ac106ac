/*
 * Adapts the wallpaper_categories string array, loaded once in the constructor, to a grid. Each
 * cell is a TextView that shows one category and carries it as its tag; the item id is just the
 * position.
 */
package app.theme.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrovan.oreo.R;

/** The wallpaper categories (array wallpaper_categories), a cell each, tagged with its category. */
public class CategoryGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final String[] categories;

    public CategoryGridAdapter(Activity activity) {
        this.activity = activity;
        categories = activity.getResources().getStringArray(R.array.wallpaper_categories);
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int position) {
        return categories[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled view is reused as it is. The inflated root must itself be a TextView for
            // the cast below.
            view = LayoutInflater.from(activity).inflate(R.layout.theme_category_item, parent, false);
        }
        ((TextView) view).setText(categories[position]);
        // The tag lets a click handler read the category from the view without needing the
        // position.
        view.setTag(categories[position]);
        return view;
    }
}
