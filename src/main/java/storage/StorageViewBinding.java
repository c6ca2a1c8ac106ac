/*
 * Finds the storage card's two text views once, so binding code can set them without looking them
 * up again; either is null if the layout lacks it.
 */
package storage;

import android.view.View;
import android.widget.TextView;

import com.welrovan.oreo.R;

/** The storage card's views: the used and the total figure. */
public class StorageViewBinding {
    public TextView usedView;
    public TextView totalView;

    public StorageViewBinding(View root) {
        usedView = root.findViewById(R.id.storage_used);
        totalView = root.findViewById(R.id.storage_total);
    }
}
