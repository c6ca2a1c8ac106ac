/*
 * A tab of theme categories read from the store config. The constructor inflates the layout.
 * onCreate binds the grid to an ArrayAdapter over categories and calls update. update rebuilds the
 * list from the config's "layer_themes" and then "themes" arrays. A tap opens
 * ThemeEachCategoryActivity with the tapped name.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tab showing the theme categories of the store config, one cell each (a theme's first category);
 * tapping one opens that category's screen.
 */
public class ThemeCategoryView extends TabView implements AdapterView.OnItemClickListener {

    public final Activity activity;
    public final ArrayList<String> categories = new ArrayList<>();
    public GridView gridView;
    public ArrayAdapter<String> adapter;

    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, both for this cast and for starting the category
        // screen.
        activity = (Activity) context;
        // Inflated in the constructor, so category_grid already exists when onCreate looks it up.
        LayoutInflater.from(activity).inflate(R.layout.theme_category_view, this, true);
    }

    @Override
    public final void onCreate() {
        gridView = findViewById(R.id.category_grid);
        gridView.setOnItemClickListener(this);
        // The adapter wraps the categories list itself, so clearing and refilling the list
        // followed by notifyDataSetChanged is enough to refresh it.
        adapter = new ArrayAdapter<>(activity, R.layout.theme_category_item, categories);
        gridView.setAdapter(adapter);
        update();
    }

    @Override
    public final void update() {
        categories.clear();
        try {
            // A missing or malformed config throws here, and the catch leaves the list empty.
            JSONObject config = new JSONObject(ThemeConfigService.getConfig());
            // Categories from "layer_themes" come first, since they are read first.
            for (String key : new String[] {"layer_themes", "themes"}) {
                JSONArray themes = config.optJSONArray(key);
                // A missing array gives null, and the loop condition then skips that key.
                for (int i = 0; themes != null && i < themes.length(); i++) {
                    JSONArray names = themes.getJSONObject(i).optJSONArray("category_name");
                    // one cell a category in any case, as its screen matches it (the first spelling kept)
                    String name = names != null && names.length() > 0 ? names.getString(0) : null;
                    // "Dark" followed by "dark" gives a single "Dark" cell.
                    if (name != null && categories.stream().noneMatch(name::equalsIgnoreCase)) {
                        categories.add(name);
                    }
                }
            }
        } catch (Exception ignored) {
            // no config yet: no categories
        }
        // Guards calls made before onCreate; those only fill the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        Intent intent = new Intent(getContext(), ThemeEachCategoryActivity.class);
        // The category name travels under the "wallpaper_data" extra.
        intent.putExtra("wallpaper_data", categories.get(position));
        activity.startActivity(intent);
    }
}
