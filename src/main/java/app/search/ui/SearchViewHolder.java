/*
 * Finds the search screen's views once from the inflated root and keeps the ones used later in
 * final fields. Each lookup uses findViewById, which returns null when the layout lacks that id.
 */
package app.search.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.search.view.ObservableNestedScrollView;
import com.welrovan.oreo.R;

public final class SearchViewHolder {
    public final ObservableNestedScrollView scrollView;
    public final LinearLayout cardContainer;
    public final View searchEngine;
    public final View searchResult;
    public final ImageView settingButton;
    public final ImageView searchButton;
    public final ImageView deleteButton;
    public final EditText contentInput;
    public final View helperView;
    public final View darkView;
    public final View root;

    /**
     * All lookups run in the constructor, so the root view must already be inflated from a layout
     * that contains these ids.
     */
    public SearchViewHolder(View view) {
        this.root = view;
        RelativeLayout searchContainer = (RelativeLayout) view.findViewById(R.id.search_container);
        scrollView = (ObservableNestedScrollView) view.findViewById(R.id.home);
        // No cast is written here; the generic findViewById infers LinearLayout from the field
        // type.
        cardContainer = view.findViewById(R.id.card_container);
        LinearLayout searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        ImageView searchStyle = (ImageView) view.findViewById(R.id.top_search_style);
        searchEngine = view.findViewById(R.id.search_engine);
        searchResult = view.findViewById(R.id.search_result);
        contentInput = (EditText) view.findViewById(R.id.top_content);
        searchButton = (ImageView) view.findViewById(R.id.top_search);
        deleteButton = (ImageView) view.findViewById(R.id.top_search_delete);
        settingButton = (ImageView) view.findViewById(R.id.top_search_setting);
        helperView = view.findViewById(R.id.helper_view);
        darkView = view.findViewById(R.id.search_dark);
        
    }
}
