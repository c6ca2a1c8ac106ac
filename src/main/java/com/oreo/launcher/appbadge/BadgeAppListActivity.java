/*
 * Builds a ListView over a BadgeAppListAdapter in code, with no layout file, and sends each tapped
 * row's position to the adapter's ask.
 */
package com.oreo.launcher.appbadge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/** The app badge settings: the list of BadgeAppListAdapter. */
public class BadgeAppListActivity extends Activity {
    public BadgeAppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new BadgeAppListAdapter(this);
        list.setAdapter(adapter);
        // position indexes the adapter's apps directly, since the list has no header rows.
        list.setOnItemClickListener((parent, view, position, id) -> adapter.ask(position));
        setContentView(list);
    }
}
