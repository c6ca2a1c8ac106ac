/*
 * Holds a fixed map from layout keys of the form "layout/<name>_0" to their layout resource ids,
 * filled once when the class loads.
 */
package app.search.ui;

import com.welrovan.oreo.R;

import java.util.HashMap;

/**
 * Layout resource IDs with their names.
 */

public abstract class LayoutNames {
    /**
     * Capacity 6 fits the six entries below without a resize under the default load factor.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<>(6);

    static {
        layoutNames.put("layout/card_manager_0", R.layout.card_manager);
        layoutNames.put("layout/hot_word_0", R.layout.hot_word);
        layoutNames.put("layout/recent_apps_0", R.layout.recent_apps);
        layoutNames.put("layout/search_0", R.layout.search);
        layoutNames.put("layout/taboola_news_layout_0", R.layout.taboola_news_layout);
        layoutNames.put("layout/top_sites_0", R.layout.top_sites);
    }
}
