/*
 * Drives SearchActivity through its features in one pass: top sites read from TopSites.txt in the
 * files directory, the engine radio buttons, the search button with hot words, the card manager
 * dialog, and a pause/resume refresh. The main looper is idled after each step so posted work has
 * run before the assertions.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.search.ui.CardItem;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void enginesQueriesCardsAndTopSites() throws Exception {
        File sites = new File(app.getFilesDir(), "TopSites.txt");
        // Two lines give two top sites. The file is written before setup so the first load finds
        // them.
        Files.write(sites.toPath(), "https://a.example/\nhttps://b.example/\n".getBytes());
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.topSitesLayout.getVisibility());
        assertEquals(2, activity.topSitesAdapter.getItemCount());

        // the engine: stored, its icon shown
        activity.findViewById(R.id.rb_2).performClick();
        assertEquals("bing", app.getSharedPreferences("engine_style", 0).getString("engine_style", null));
        assertEquals(R.drawable.search_big_bing, shadowOf(activity.engineIcon.getDrawable()).getCreatedFromResId());

        // an empty query does nothing; a query opens the engine's search and becomes a hot word
        activity.searchViews.contentInput.setText("  ");
        activity.searchViews.searchButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.searchViews.contentInput.setText("red cats");
        activity.searchViews.searchButton.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The query goes into the engine's search URL with its space encoded as %20.
        assertEquals("https://www.bing.com/search?q=red%20cats", opened.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // Once posted work has run, the submitted query shows as one entry in the result list.
        assertEquals(1, activity.resultAdapter.getItemCount());

        // the card manager hides the top sites card, and the choice is kept
        activity.searchViews.settingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cards = dialog.findViewById(R.id.card_list);
        // Row 1 of the dialog's list is the top sites card; clicking its toggle turns it off.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_toggle).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.searchViews.cardContainer.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, activity.searchViews.cardContainer.getChildAt(0).getVisibility());
        // A fresh CardManager reads the choice back, so the hidden state was stored and not only
        // applied to the view.
        assertFalse(((CardItem) new CardManager(app).cards.get(1)).displayed);

        // an emptied top sites file hides them on the next refresh
        Files.write(sites.toPath(), new byte[0]);
        // Pausing and resuming triggers the refresh, which rereads the now-empty file.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.topSitesLayout.getVisibility());
    }
}
