/*
 * Loads the app list once in the constructor through SelectAppsActivity.loadApps and keeps badge
 * choices in preferences keyed by package name. ask stores the tapped app in pending before
 * showing the dialog. The OK button's BadgeAppClickListener then hands this adapter to
 * onDialogClick, which flips the stored value for pending and refreshes the rows. getView draws
 * each row's check mark from the same preference.
 */
package com.oreo.launcher.appbadge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

import appselect.AppItem;
import badge.BadgeAppClickListener;

/**
 * The apps whose badge can be shown or hidden (the "app_badge" preferences, shown until hidden): a
 * tap asks in a dialog, and its button toggles the app's badge.
 */
public class BadgeAppListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<AppItem> apps;
    public final SharedPreferences badges;
    /** The app the dialog asks about. */
    public AppItem pending;

    public BadgeAppListAdapter(Context context) {
        this.context = context;
        this.apps = SelectAppsActivity.loadApps(context);
        this.badges = context.getSharedPreferences("app_badge", Context.MODE_PRIVATE);
    }

    public boolean isBadgeShown(AppItem app) {
        // A package never toggled has no entry and counts as shown.
        return badges.getBoolean(app.packageName, true);
    }

    /** Asks whether to toggle the app's badge. */
    public void ask(int position) {
        pending = apps.get(position);
        // The message follows the current state: a shown badge is offered for hiding, a hidden one
        // for showing.
        new AlertDialog.Builder(context).setTitle(pending.label)
                .setMessage(isBadgeShown(pending) ? R.string.badge_hide : R.string.badge_show)
                .setPositiveButton(android.R.string.ok, new BadgeAppClickListener(this))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The dialog's answer: toggles the asked app's badge. */
    public static void onDialogClick(BadgeAppListAdapter adapter) {
        // Reads the current value and writes its opposite; for example, no entry reads as true, so
        // the first OK stores false.
        adapter.badges.edit().putBoolean(adapter.pending.packageName, !adapter.isBadgeShown(adapter.pending)).apply();
        // Check marks come from the preferences, so the rows are redrawn after the write; apply
        // updates the in-memory values at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; every row is inflated from simple_list_item_checked, so
        // the cast to CheckedTextView holds.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_checked, parent, false));
        row.setText(apps.get(position).label);
        row.setChecked(isBadgeShown(apps.get(position)));
        return row;
    }
}
