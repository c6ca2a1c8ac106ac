/*
 * Click listener that casts its target to ThemeTabFragment and opens a single-choice dialog of
 * sort names. The entry checked is the one whose value in theme_sort_values equals the saved
 * theme_latest_sort. The pick goes to OptionClickListener together with the value array.
 */
package click;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.oreo.R;

import theme.OptionClickListener;
import theme.ThemeTabFragment;

/** Click listener whose action is chosen by kind; kind 3 is the latest themes' sort button. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind 3: the sort choice dialog, with the stored choice checked
        ThemeTabFragment fragment = (ThemeTabFragment) target;
        Context context = fragment.getContext();
        int[] sortValues = context.getResources().getIntArray(R.array.theme_sort_values);
        // Falls back to 0 when no sort was ever saved.
        int sort = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", 0);
        // -1 leaves no item checked when the saved value is not in the array. E.g. values {0,1,2}
        // with 2 saved check index 2; with 5 saved, nothing is checked.
        int checked = -1;
        for (int i = 0; i < sortValues.length; i++) {
            // No break, so with duplicate values the last match is the one checked.
            if (sortValues[i] == sort) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context).setTitle(R.string.theme_sort_title)
                .setSingleChoiceItems(R.array.theme_sort_names, checked, new OptionClickListener(fragment, sortValues))
                .show();
    }
}
