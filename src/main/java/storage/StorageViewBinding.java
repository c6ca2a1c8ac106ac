package storage;

import android.widget.TextView;

/** The storage card's views: only what the storage figures task sets. */
public class StorageViewBinding {
    public TextView usedView;
    public TextView totalView;
}
