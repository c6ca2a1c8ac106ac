/*
 * Lists the sidebar's card titles and picks a battery, storage or plain row by comparing each
 * title with the localized card names. Every row is dimmed while switchState is false. After
 * switchState changes, the rows must be bound again, for example through notifyDataSetChanged,
 * before they show it.
 */
package sidebarcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.BatteryViewHolder;

import java.util.ArrayList;

/**
 * The sidebar's cards, one row a card title; the battery and storage cards show their figures too.
 * The rows are greyed out while the sidebar is off.
 */
public class SidebarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BATTERY_CARD = 1;
    private static final int STORAGE_CARD = 2;
    public final ArrayList titles;
    public final RecyclerView recyclerView;
    public boolean switchState;

    public SidebarAdapter(ArrayList titles, RecyclerView recyclerView) {
        this.titles = titles;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the title text, so a title that matches no card string gets the
        // plain type 0.
        Context context = recyclerView.getContext();
        Object title = titles.get(position);
        if (title.equals(context.getString(R.string.battery_card_text))) {
            return BATTERY_CARD;
        }
        return title.equals(context.getString(R.string.storage_card_text)) ? STORAGE_CARD : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BATTERY_CARD) {
            // The battery row gets its own holder; storage and plain rows share a bare one.
            return new BatteryViewHolder(parent.getContext(), inflater.inflate(R.layout.sidebar_battery_card, parent, false));
        }
        int layout = viewType == STORAGE_CARD ? R.layout.sidebar_storage_card : android.R.layout.simple_list_item_1;
        View row = inflater.inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each row layout needs a view with id text1; without one, title is null and setText
        // throws.
        TextView title = holder.itemView.findViewById(android.R.id.text1);
        title.setText(String.valueOf(titles.get(position)));
        title.setEnabled(switchState);
        // Rows are drawn at 40% opacity and their text is disabled while the sidebar is off.
        holder.itemView.setAlpha(switchState ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
