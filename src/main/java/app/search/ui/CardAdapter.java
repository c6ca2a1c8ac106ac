/*
 * Adapter that lists the card manager's cards, each with a title and a show or hide toggle. A row
 * is bound from the card's displayed flag, and the toggle's listener flips that flag and asks the
 * adapter to rebind the row.
 */
package app.search.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.welrovan.oreo.R;

public final class CardAdapter extends RecyclerView.Adapter {
    public final CardManager manager;

    public CardAdapter(CardManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_manager_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        // Reads the list size at each call, so changes to manager.cards appear only after a notify
        // call on this adapter.
        return manager.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        CardItem cardItem = (CardItem) manager.cards.get(position);
        viewHolder.titleView.setText(cardItem.title);
        // Displayed cards get the display icon and opaque gray text (#ff666666); hidden ones get
        // the hide icon and a lighter gray (#ffcccccc).
        if (cardItem.displayed) {
            viewHolder.toggleView.setImageResource(R.drawable.item_display);
            viewHolder.titleView.setTextColor(Color.parseColor("#ff666666"));
        } else {
            viewHolder.toggleView.setImageResource(R.drawable.item_hide);
            viewHolder.titleView.setTextColor(Color.parseColor("#ffcccccc"));
        }
        // A new listener is made on every bind, holding this adapter, the card and the holder it
        // needs to refresh the row.
        viewHolder.toggleView.setOnClickListener(new CardClickListener(this, 0, cardItem, viewHolder));
    }
}
