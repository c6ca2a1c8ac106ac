/*
 * Every dialog button, whatever its which value, forwards to BadgeAppListAdapter.onDialogClick
 * with the adapter given at construction.
 */
package badge;

import android.content.DialogInterface;

import com.oreo.launcher.appbadge.BadgeAppListAdapter;

public final class BadgeAppClickListener implements DialogInterface.OnClickListener {
    public final BadgeAppListAdapter adapter;

    public BadgeAppClickListener(BadgeAppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BadgeAppListAdapter.onDialogClick(this.adapter);
    }
}
