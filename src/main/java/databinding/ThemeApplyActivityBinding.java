/*
 * Binds the fourteen ids of theme_apply_activity to typed final fields once, in the constructor.
 * sViewsWithIds maps each id to a slot, mapBindings fills an array by those slots, and the
 * constructor casts each slot into its field. With no variables or observed fields, every rebind
 * hook does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/** Binding of theme_apply_activity, as data binding generates it: the layout binds no variables. */
public class ThemeApplyActivityBinding extends ViewDataBinding {
    /**
     * Each id's number is its slot in the array mapBindings returns; the numbers must match the
     * indexes read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.preview_image, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.theme_name_text, 6);
        sViewsWithIds.put(R.id.love_layout, 7);
        sViewsWithIds.put(R.id.love_icon, 8);
        sViewsWithIds.put(R.id.like_count_text, 9);
        sViewsWithIds.put(R.id.wallpaper_option, 10);
        sViewsWithIds.put(R.id.wallpaper_check_box, 11);
        sViewsWithIds.put(R.id.color_wallpaper_tip, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.theme_download_button, 14);
    }

    public final View backgroundView;
    public final View contentContainer;
    public final Toolbar toolbar;
    public final ImageView previewImage;
    public final View progressView;
    public final TextView themeNameText;
    public final View loveLayout;
    public final ImageView loveIcon;
    public final TextView likeCountText;
    public final View wallpaperOption;
    public final CompoundButton wallpaperCheckBox;
    public final View colorWallpaperTip;
    public final View delete;
    public final TextView themeDownloadButton;

    public ThemeApplyActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields, 0 here.
        super(bindingComponent, root, 0);
        // The slot count must exceed the highest slot in the map: 14 ids in slots 1 to 14 need 15.
        Object[] bindings = mapBindings(bindingComponent, root, 15, null, sViewsWithIds);
        // Each cast must match the view's type in the layout, or inflating this binding throws
        // ClassCastException.
        backgroundView = (View) bindings[1];
        contentContainer = (View) bindings[2];
        toolbar = (Toolbar) bindings[3];
        previewImage = (ImageView) bindings[4];
        progressView = (View) bindings[5];
        themeNameText = (TextView) bindings[6];
        loveLayout = (View) bindings[7];
        loveIcon = (ImageView) bindings[8];
        likeCountText = (TextView) bindings[9];
        wallpaperOption = (View) bindings[10];
        wallpaperCheckBox = (CompoundButton) bindings[11];
        colorWallpaperTip = (View) bindings[12];
        delete = (View) bindings[13];
        themeDownloadButton = (TextView) bindings[14];
        // Tags the root with this binding, so data binding can later find it from the view.
        setRootTag(root);
        // Schedules a rebind, which reaches the empty executeBindings, so nothing changes on
        // screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, as no variable or field is bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false: the layout declares no variable, so none is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
