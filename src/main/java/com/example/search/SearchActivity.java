/*
 * Builds the search screen from the search layout and wires its controls. The engine radio group
 * restores the engine saved in the "engine_style" preferences and reports changes to
 * EngineChangeListener. The search button and the keyboard action both run search, and the setting
 * button opens the card dialog. Searches become HotWordInfo entries at the front of results, which
 * survive recreation through the saved state. SearchRunnable kind 1 is posted whenever results
 * change, and kind 0 on resume and when the card dialog closes.
 */
package com.example.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.model.HotWordInfo;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launcher.tasks.ControlRunnable;
import app.search.ui.ActionClickListener;
import app.search.ui.CardAdapter;
import app.search.ui.CardItem;
import app.search.ui.EngineChangeListener;
import app.search.ui.SearchRunnable;
import app.search.ui.SearchViewHolder;
import common.ObjectHolder;
import sites.TopSitesAdapter;

/**
 * The search screen: the engine bar, the query box, the hot words (the queries searched here,
 * newest first), the top sites of TopSites.txt, and the cards that the card manager shows or hides.
 */
public class SearchActivity extends AppCompatActivity {
    /** The engines as EngineChangeListener stores them, in the order of the buttons rb_1 to rb_6. */
    static final List<String> ENGINES = Arrays.asList("google", "bing", "yahoo", "yadex", "duckduckgo", "baidu");
    /**
     * Indexed in step with ENGINES and with the search_engine_urls array, so all three must keep
     * the same order and length.
     */
    static final int[] ENGINE_BUTTONS = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6};

    public Context context;
    public SharedPreferences enginePrefs;
    public ImageView engineIcon;
    public SearchViewHolder searchViews;
    public Binding binding;
    public ResultAdapter resultAdapter;
    /**
     * Replaced by the restored list in onCreate, so read it through this field rather than keeping
     * an earlier reference.
     */
    public ArrayList results = new ArrayList();
    public List topSites;
    public TopSitesAdapter topSitesAdapter;
    public CardManager cardManager;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread after the current method
     * returns.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.search, null);
        setContentView(root);
        searchViews = new SearchViewHolder(root);
        binding = new Binding();
        binding.topSitesLayout = root.findViewById(R.id.top_sites_layout);
        engineIcon = root.findViewById(R.id.top_search_style);
        engineIcon.setOnClickListener(new ActionClickListener(this, 0));

        RadioGroup engines = (RadioGroup) searchViews.searchEngine;
        // The listener is attached before check, so the restored selection is reported to it too,
        // and enginePrefs is assigned by then.
        engines.setOnCheckedChangeListener(new EngineChangeListener(this));
        enginePrefs = getSharedPreferences("engine_style", MODE_PRIVATE);
        // An unknown or missing stored name maps to index 0, the first button.
        engines.check(ENGINE_BUTTONS[engineIndex()]);

        searchViews.searchButton.setOnClickListener(v -> search());
        // search returns false on an empty query, so the editor's default action still runs then.
        searchViews.contentInput.setOnEditorActionListener((v, actionId, event) -> search());
        searchViews.deleteButton.setOnClickListener(v -> searchViews.contentInput.setText(""));
        searchViews.settingButton.setOnClickListener(v -> showCardManager());

        if (savedInstanceState != null) {
            // Restores the list written by onSaveInstanceState; HotWordInfo.CREATOR rebuilds each
            // entry.
            results = savedInstanceState.getParcelableArrayList("results");
        }
        resultAdapter = new ResultAdapter();
        RecyclerView resultList = (RecyclerView) searchViews.searchResult;
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(resultAdapter);
        // Posted, not run, so it executes after onCreate finishes and finds cardManager and the
        // top-sites views set even though they are built later.
        handler.post(new SearchRunnable(this, 1));

        topSitesAdapter = new TopSitesAdapter();
        RecyclerView sites = root.findViewById(R.id.top_sites_grid);
        // Four top sites per row.
        sites.setLayoutManager(new GridLayoutManager(this, 4));
        sites.setAdapter(topSitesAdapter);
        cardManager = new CardManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new SearchRunnable(this, 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Parcelables; each HotWordInfo writes its nine strings in the order its CREATOR
        // reads them.
        outState.putParcelableArrayList("results", results);
    }

    /** Keeps the cards' choice, shows each card of card_container as chosen, and loads the top sites. */
    public void refresh() {
        // Saved first so the stored flags match what is about to be shown.
        cardManager.save();
        for (int i = 0; i < cardManager.cards.size(); i++) {
            boolean displayed = ((CardItem) cardManager.cards.get(i)).displayed;
            // Child i of card_container must be the card at index i of search_cards, and the
            // container needs at least as many children as there are cards.
            searchViews.cardContainer.getChildAt(i).setVisibility(displayed ? View.VISIBLE : View.GONE);
        }
        ObjectHolder holder = new ObjectHolder();
        holder.value = this;
        // ControlRunnable kind 3 receives the activity through an ObjectHolder and runs at once on
        // this thread, not posted.
        new ControlRunnable(holder, 3).run();
    }

    private int engineIndex() {
        // indexOf gives -1 for an unknown name and max clamps it to 0; the default "google" is
        // index 0 anyway.
        return Math.max(0, ENGINES.indexOf(enginePrefs.getString("engine_style", "google")));
    }

    /** Opens the chosen engine's search for the query and adds it to the hot words; an empty query does nothing. */
    private boolean search() {
        // Trimmed, so a query of only spaces counts as empty.
        String query = searchViews.contentInput.getText().toString().trim();
        if (query.isEmpty()) {
            return false;
        }
        HotWordInfo word = new HotWordInfo();
        word.word = query;
        // The chosen engine's base address followed by the percent-encoded query; for example, the
        // query "a b" is appended as "a%20b".
        word.url = getResources().getStringArray(R.array.search_engine_urls)[engineIndex()] + Uri.encode(query);
        // Index 0 keeps the newest first; a repeated query is added again, not moved.
        results.add(0, word);
        handler.post(new SearchRunnable(this, 1));
        // The list update is posted before the address opens, so the hot word is listed when the
        // user returns.
        open(this, word.url);
        return true;
    }

    /** The card manager: a click on a card's icon shows or hides it; on close the screen follows. */
    private void showCardManager() {
        // Inflated without a parent, so the card_manager layout's root must itself be a
        // RecyclerView.
        RecyclerView list = (RecyclerView) getLayoutInflater().inflate(R.layout.card_manager, null);
        list.setLayoutManager(new LinearLayoutManager(this));
        // CardAdapter changes the displayed flags in cardManager's own cards; save, called from
        // refresh, is what stores them.
        list.setAdapter(new CardAdapter(cardManager));
        new AlertDialog.Builder(this).setView(list)
                .setOnDismissListener(dialog -> handler.post(new SearchRunnable(this, 0))).show();
    }

    /** Opens a web address. */
    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The screen's views that ControlRunnable reads. */
    public static final class Binding {
        public View topSitesLayout;
    }

    /** The hot words; a tap searches one again. */
    public static final class ResultAdapter extends TopSitesAdapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // items comes from TopSitesAdapter and here must hold HotWordInfo entries, or the cast
            // fails.
            HotWordInfo word = (HotWordInfo) items.get(position);
            ((TextView) holder.itemView).setText(word.word);
            // word is captured per bind, so a recycled row opens the address of the row it now
            // shows.
            holder.itemView.setOnClickListener(v -> open(v.getContext(), word.url));
        }
    }
}
