/*
 * Shows each entry of items as one text row, and a tap opens the search screen with that entry.
 */
package sites;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/** The search screen's top sites, one address each; a tap opens it. */
public class TopSitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // String.valueOf turns a null entry into the text "null" instead of throwing.
        String site = String.valueOf(items.get(position));
        ((TextView) holder.itemView).setText(site);
        // The listener is set on every bind, so a recycled row opens the site it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(v -> SearchActivity.open(v.getContext(), site));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
