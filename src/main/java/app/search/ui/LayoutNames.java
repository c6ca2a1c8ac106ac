package app.search.ui;

import com.welrovan.oreo.R;

import java.util.HashMap;

/**
 * Layout resource IDs with their names.
 */

public abstract class LayoutNames {
    /**
     * Filled once, when the class loads. The capacity of 6 matches the six layout names passed
     * below.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<>(6);

    static {
        com.google.common.base.a_2.q(R.layout.card_manager, layoutNames, "layout/card_manager_0", R.layout.hot_word,
                "layout/hot_word_0");
        com.google.common.base.a_2.q(R.layout.recent_apps, layoutNames, "layout/recent_apps_0", R.layout.search,
                "layout/search_0");
        com.google.common.base.a_2.q(R.layout.taboola_news_layout, layoutNames, "layout/taboola_news_layout_0",
                R.layout.top_sites, "layout/top_sites_0");
    }
}
