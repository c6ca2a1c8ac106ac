/*
 * Click listener with two actions, chosen by kind. Kind 0 flips a card's displayed flag and
 * rebinds its row. Any other kind toggles an app's selection on the select apps screen, refusing a
 * new selection once the screen's maximum is reached.
 */
package app.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;

import appselect.AppItem;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object target;
    public final Object extra;

    public CardClickListener(Object host, int kind, Object target, Object extra) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CardItem cardItem = (CardItem) target;
                cardItem.displayed = !cardItem.displayed;
                CardViewHolder holder = (CardViewHolder) extra;
                // The position is read at click time and not at bind time, so it follows the row
                // if items have moved since binding.
                int pos = holder.getAdapterPosition();
                ((CardAdapter) host).notifyItemChanged(pos);
                break;
            }
            default: { // AppClick
                int selectedCount = 0;
                AppItem appItem = (AppItem) target;
                // Only selecting is limited; deselecting is always allowed.
                if (!appItem.selected) {
                    // count the apps that are already selected
                    if (SelectAppsActivity.apps != null) {
                        for (int i = 0; i < SelectAppsActivity.apps.size(); i++) {
                            if (((AppItem) SelectAppsActivity.apps.get(i)).selected) {
                                selectedCount++;
                            }
                        }
                    }
                    SelectAppsActivity activity = (SelectAppsActivity) host;
                    // With maxCount 3 and three apps already selected, a fourth selection shows
                    // the toast and leaves everything unchanged.
                    if (selectedCount >= activity.maxCount) {
                        Toast.makeText(activity, "Over max limit", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                appItem.selected = !appItem.selected;
                ImageView checkView = (ImageView) extra;
                // The selected state and the check image are both set from the new value so they
                // stay in step.
                checkView.setSelected(appItem.selected);
                checkView.setImageResource(appItem.selected
                        ? R.drawable.app_check : R.drawable.app_uncheck);

                // The callback, if set, runs after the item and its view are updated.
                if (((SelectAppsActivity) host).selectionCallback != null) {
                    ((SelectAppsActivity) host).selectionCallback.onSelectionChanged();
                }
            }
        }
    }
}
