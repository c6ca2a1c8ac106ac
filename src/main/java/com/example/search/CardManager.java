/*
 * Builds one CardItem per title of the search_cards string array. Each card's displayed flag is
 * read from the "search_cards" preferences under "card_" plus its index. save writes the flags
 * back under the same keys.
 */
package com.example.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.oreo.R;

import java.util.ArrayList;

import app.search.ui.CardItem;

/**
 * The search screen's cards, in the order of its card_container, each shown or hidden as kept in
 * the "search_cards" preferences (shown until chosen otherwise).
 */
public final class CardManager {
    public final ArrayList cards = new ArrayList();
    private final SharedPreferences prefs;

    public CardManager(Context context) {
        prefs = context.getSharedPreferences("search_cards", Context.MODE_PRIVATE);
        String[] titles = context.getResources().getStringArray(R.array.search_cards);
        for (int i = 0; i < titles.length; i++) {
            CardItem card = new CardItem();
            card.title = titles[i];
            // Keys go by position, so reordering the array moves a stored choice to a different
            // card. The default true shows cards never chosen.
            card.displayed = prefs.getBoolean("card_" + i, true);
            cards.add(card);
        }
    }

    /** Keeps each card's choice. */
    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < cards.size(); i++) {
            editor.putBoolean("card_" + i, ((CardItem) cards.get(i)).displayed);
        }
        // apply writes in the background; the in-memory cards already hold the choice.
        editor.apply();
    }
}
