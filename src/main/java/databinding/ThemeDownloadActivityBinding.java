/*
 * Binds icon_view, preview_list and download_button of theme_download_activity to typed final
 * fields once, in the constructor. The ids are mapped to slots 1 to 3 and cast from mapBindings'
 * result. No variables are bound, so the rebind hooks do nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.DownLoadButton;

/** Binding of theme_download_activity, as data binding generates it: the layout binds no variables. */
public class ThemeDownloadActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.preview_list, 2);
        sViewsWithIds.put(R.id.download_button, 3);
    }

    public final ImageView iconView;
    public final RecyclerView previewList;
    public final DownLoadButton downloadButton;

    public ThemeDownloadActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots because the highest mapped slot is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        iconView = (ImageView) bindings[1];
        previewList = (RecyclerView) bindings[2];
        // The layout's download_button must be a DownLoadButton for this cast to hold.
        downloadButton = (DownLoadButton) bindings[3];
        setRootTag(root);
        // Requests a rebind that runs only the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
