/*
 * Looks up a card row's title TextView and toggle ImageView once at construction, so binding a row
 * needs no further lookups.
 */
package app.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** A row of the card manager (card_manager_item). */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView toggleView;

    public CardViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the row layout lacks the id.
        titleView = itemView.findViewById(R.id.card_title);
        toggleView = itemView.findViewById(R.id.card_toggle);
    }
}
