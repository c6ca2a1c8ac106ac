package sidebarcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The sidebar's cards, one row a card title; the rows are greyed out while the sidebar is off. */
public class SidebarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList titles;
    public final RecyclerView recyclerView;
    public boolean switchState;

    public SidebarAdapter(ArrayList titles, RecyclerView recyclerView) {
        this.titles = titles;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(String.valueOf(titles.get(position)));
        title.setEnabled(switchState);
        title.setAlpha(switchState ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
