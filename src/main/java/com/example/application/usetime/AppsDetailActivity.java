/*
 * Builds today's per-app usage from the system's usage events, from local midnight to now. Each
 * resume counts a launch and records when it happened; each pause that follows a resume adds the
 * span between them. Entries are kept in first-seen order, then sorted with SortComparator(0) and
 * shown in a RecyclerView through UsedTimeAdapter.
 */
package com.example.application.usetime;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import comparators.SortComparator;
import comparators.UsageEntry;
import usetime.adapter.UsedTimeAdapter;

/**
 * The apps used today, last used first: launch count and minutes in the foreground, from the
 * usage events. Without usage access it hands over to PermissionHelperActivity.
 */
public class AppsDetailActivity extends Activity {
    public final ArrayList entries = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PermissionHelperActivity.hasUsageAccess(this)) {
            startActivity(new Intent(this, PermissionHelperActivity.class));
            // Finishing and returning here means no usage query runs without access.
            finish();
            return;
        }
        // Local midnight today, in the device's time zone, so "today" follows the local calendar.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE))
                .queryEvents(midnight.getTimeInMillis(), System.currentTimeMillis());
        HashMap<String, UsageEntry> byPackage = new HashMap<>();
        HashMap<String, Long> resumedAt = new HashMap<>();
        // One Event object is reused; getNextEvent overwrites it on each step.
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.getNextEvent(event)) {
            String pkg = event.getPackageName();
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                UsageEntry entry = byPackage.get(pkg);
                if (entry == null) {
                    entry = new UsageEntry();
                    entry.packageName = pkg;
                    byPackage.put(pkg, entry);
                    // Each package enters the list once; the map finds its entry for later events.
                    entries.add(entry);
                }
                entry.count++;
                // time ends up as the timestamp of the package's last resume.
                entry.time = event.getTimeStamp();
                resumedAt.put(pkg, event.getTimeStamp());
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED && resumedAt.containsKey(pkg)) {
                // Only a pause with an earlier resume adds time. remove clears the start, so a
                // second pause adds nothing, and an app still in the foreground at query time adds
                // nothing for that open span. E.g. resume at 1000 ms, pause at 61000 ms adds 60000
                // ms.
                byPackage.get(pkg).usedTime += event.getTimeStamp() - resumedAt.remove(pkg);
            }
        }
        Collections.sort(entries, new SortComparator(0));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new UsedTimeAdapter(this, entries));
        setContentView(list);
    }
}
