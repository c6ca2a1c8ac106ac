/*
 * Closes the theme filter popup when its confirm button is tapped.
 */
package themetab;

import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

/** The filter popup's confirm button: closes the popup. */
public final class FilterConfirmListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout[] groups;
    public final PopupWindow popupWindow;

    public FilterConfirmListener(NewThemeTabActivity activity, FlowLayout style, FlowLayout shape, FlowLayout color, FlowLayout life, PopupWindow popupWindow) {
        this.activity = activity;
        // The four option groups in a fixed order: style, shape, color, life.
        this.groups = new FlowLayout[]{style, shape, color, life};
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Dismissing runs any dismiss listener set on the popup.
        popupWindow.dismiss();
    }
}
