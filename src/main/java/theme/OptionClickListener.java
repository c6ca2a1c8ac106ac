/*
 * Dialog click handler with two modes fixed by the constructor used. Mode 0 saves the chosen theme
 * sort order and reloads the latest-themes page; mode 1 passes the color picker's current color to
 * a listener. owner and payload mean different things in each mode, so each branch casts them back
 * to the types its constructor stored.
 */
package theme;

import android.content.Context;
import android.content.DialogInterface;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.welrovan.theme.store.ThemeLatestView;

import color.OnColorSelectedListener;

public final class OptionClickListener
implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public OptionClickListener(ThemeTabFragment themeTabFragment, int[] sortValues) {
        this.mode = 0;
        this.owner = themeTabFragment;
        this.payload = sortValues;
    }

    public OptionClickListener(OnColorSelectedListener listener, ColorPickerLayout colorPickerLayout) {
        this.mode = 1;
        this.payload = listener;
        this.owner = colorPickerLayout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            // Any mode other than 0 lands here; only the color constructor sets such a mode, so
            // owner is the picker layout and payload the listener.
            default: {
                int color = ((ColorPickerLayout)owner).colorPicker.getColor();
                ((OnColorSelectedListener)payload).onColorSelected(color);
                break;
            }
            case 0: {
                // which is the clicked item index and picks the stored sort value, so tapping item
                // 1 saves sortValues[1].
                int sort = ((int[])payload)[which];
                ThemeTabFragment fragment = (ThemeTabFragment)owner;
                Context context = fragment.getContext();
                // commit writes synchronously, so the new theme_latest_sort is stored before
                // loadThemes runs.
                context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", sort).commit();
                ThemeLatestView latestView = fragment.latestView;
                if (latestView != null) {
                    latestView.loadThemes();
                }
                // Only the sort branch dismisses the dialog here; the color branch does not.
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
