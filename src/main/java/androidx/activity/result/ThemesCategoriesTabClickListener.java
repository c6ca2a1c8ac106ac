/*
 * Tab click listener whose target type depends on kind: kind 5 selects page 0 of a
 * MineThemeTabFragment, and any other kind selects page 1 of a ThemeTabFragment.
 */
package androidx.activity.result;

import android.view.View;

import theme.MineThemeTabFragment;
import theme.ThemeTabFragment;

/** The app's own tab-click lambdas under a library package name, chosen by kind. */
public final class ThemesCategoriesTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ThemesCategoriesTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 5 is tested, so every other kind takes the default branch, where target must
        // be a ThemeTabFragment or the cast throws ClassCastException.
        switch (kind) {
            // kind 5: the mine tab's themes page
            case 5:
                ((MineThemeTabFragment) target).selectPage(0);
                break;
            // kind 6: the online themes tab's categories page
            default:
                ((ThemeTabFragment) target).selectPage(1);
        }
    }
}
