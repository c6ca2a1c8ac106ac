/*
 * Shows one row per app usage entry: a rank starting at 1, the app's icon and label from the
 * package manager, its use count and its used time in whole minutes. The package manager comes
 * from the parent's context when a row is created, so binding depends on onCreateViewHolder having
 * run first. The list passed in is stored as is, not copied, so a caller that changes it must
 * notify the adapter.
 */
package usetime.adapter;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.application.usetime.AppsDetailActivity;
import com.welrovan.oreo.R;

import java.util.ArrayList;

import comparators.UsageEntry;

import util.ActivityChecks;

public final class UsedTimeAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Null until the first row is created, then taken from the RecyclerView's context.
     */
    public PackageManager packageManager;

    public UsedTimeAdapter(AppsDetailActivity appsDetailActivity, ArrayList list) {
        this.items = list;
        ActivityChecks.check(appsDetailActivity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsageViewHolder usageViewHolder = (UsageViewHolder) holder;
        ArrayList entries = this.items;

        // Position 0 is shown as "1".
        usageViewHolder.indexView.setText("" + (position + 1));
        // A recycled row drops the previous app's icon and name, so a gone package or an empty
        // label leaves them empty.
        usageViewHolder.iconView.setImageDrawable(null);
        usageViewHolder.nameView.setText("");
        try {
            usageViewHolder.iconView.setImageDrawable(this.packageManager.getApplicationIcon(((UsageEntry) entries.get(position)).packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The label lookup is separate from the icon lookup, so a failure in one still lets the
        // other show.
        try {
            String label = this.packageManager.getApplicationInfo(((UsageEntry) entries.get(position)).packageName.toString(), PackageManager.GET_META_DATA).loadLabel(this.packageManager).toString();
            if (!TextUtils.isEmpty(label)) {
                usageViewHolder.nameView.setText(label);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        usageViewHolder.usageView.setText(" " + ((UsageEntry) entries.get(position)).count);
        // Dividing by 60000 truncates toward zero, so 179999 shows as " 2 min".
        usageViewHolder.timeView.setText(" " + (((UsageEntry) entries.get(position)).usedTime / 60000) + " min");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.packageManager = parent.getContext().getPackageManager();
        return new UsageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.used_time_item_layout, parent, false));
    }
}
