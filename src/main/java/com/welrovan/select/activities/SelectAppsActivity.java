/*
 * Loads the launchable apps, sorted by label, into a static list and finds each letter's first row
 * in it. It then hands those sections, with the list, to the scrubber. The views are built in
 * code, and each row shows and toggles its check through CardClickListener kind 1.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.scrub.SectionEntry;
import app.scrub.SectionList;
import app.search.ui.CardClickListener;
import appselect.AppItem;

/**
 * The installed apps A to Z, each with a check box (at most maxCount checked), and the scrubber
 * beside the list jumping to a letter's first app.
 */
public class SelectAppsActivity extends Activity {
    /**
     * Static, so the adapter and others share one list; onCreate replaces it with a fresh load
     * each time.
     */
    public static List apps;
    public int maxCount = 4;
    /** Told when the selection changes; none here. */
    public SelectionCallback selectionCallback;
    public RecyclerView list;
    public BaseRecyclerViewScrubber scrubber;

    public interface SelectionCallback {
        void onSelectionChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apps = loadApps(this);
        HashMap<Integer, Integer> firstRows = new HashMap<>();
        // Walking backwards lets an earlier row overwrite a later one, so each letter keeps its
        // first app. For Apple, Atlas, Bee, A ends at 0 and B at 2.
        for (int i = apps.size() - 1; i >= 0; i--) {
            String label = String.valueOf(((AppItem) apps.get(i)).label).toUpperCase();
            if (!label.isEmpty()) {
                // The key is the letter's offset from A, so C gives 2.
                firstRows.put(label.charAt(0) - 'A', i);
            }
        }
        SectionList sections = new SectionList(26);
        SectionEntry.buildSections(sections, firstRows);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppAdapter());
        // Height 0 with weight 1 lets the list fill whatever height the scrubber leaves.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        scrubber = new BaseRecyclerViewScrubber(this, null);
        scrubber.setSections(list, sections);
        root.addView(scrubber);
        setContentView(root);
    }

    /** The launchable apps, sorted by label. */
    public static ArrayList<AppItem> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppItem> items = new ArrayList<>();
        // Only activities in the launcher category are listed, so an app with several launcher
        // activities appears once per activity.
        for (ResolveInfo info : pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            AppItem item = new AppItem();
            item.label = info.loadLabel(pm);
            item.packageName = info.activityInfo.packageName;
            items.add(item);
        }
        items.sort((a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
        return items;
    }

    private final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, as RecyclerView requires, and uses an
            // empty ViewHolder subclass because the class is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_app_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppItem item = (AppItem) apps.get(position);
            ((TextView) holder.itemView.findViewById(R.id.app_label)).setText(item.label);
            ImageView check = holder.itemView.findViewById(R.id.app_check);
            // Both the selected state and the image are set from item.selected on every bind, so a
            // recycled row never keeps another app's check.
            check.setSelected(item.selected);
            check.setImageResource(item.selected ? R.drawable.app_check : R.drawable.app_uncheck);
            // A new listener on each bind carries this row's item and image, so a click updates
            // the right app.
            check.setOnClickListener(new CardClickListener(SelectAppsActivity.this, 1, item, check));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
