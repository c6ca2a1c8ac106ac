/*
 * Caches a usage row's five views, looked up once when the holder is made, so binding a row needs
 * no further lookups.
 */
package usetime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** A row of used_time_item_layout. */
public final class UsageViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexView;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView usageView;
    /**
     * Time spent, from used_time_minutes; usageView above holds the count from used_time_count.
     */
    public final TextView timeView;

    public UsageViewHolder(View itemView) {
        super(itemView);
        indexView = itemView.findViewById(R.id.used_time_index);
        iconView = itemView.findViewById(R.id.used_time_icon);
        nameView = itemView.findViewById(R.id.used_time_name);
        usageView = itemView.findViewById(R.id.used_time_count);
        timeView = itemView.findViewById(R.id.used_time_minutes);
    }
}
