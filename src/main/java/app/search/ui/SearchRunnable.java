/*
 * Runnable that does one of three things to the search activity, chosen by kind: refresh it, show
 * the results list, or finish it.
 */
package app.search.ui;

import android.view.View;

import com.example.search.SearchActivity;

public final class SearchRunnable implements Runnable {
    public final int kind;
    public final SearchActivity activity;

    public SearchRunnable(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Every branch touches the activity or its views, so the runnable must run on the main
            // thread.
            case 0:
                activity.refresh();
                break;
            case 1:
                activity.searchViews.scrollView.setVisibility(View.VISIBLE);
                // The adapter is given the activity's results list itself, not a copy, and is then
                // notified so the list redraws.
                activity.resultAdapter.items = activity.results;
                activity.resultAdapter.notifyDataSetChanged();
                break;
            default:
                activity.finish();
        }
    }
}
