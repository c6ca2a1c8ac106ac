/*
 * Tab click listener whose target type depends on kind: kind 8 selects page 2 of a
 * MineThemeTabFragment, and any other kind selects page 0 of a ThemeTabFragment.
 */
package androidx.activity.result;

import android.view.View;

import theme.MineThemeTabFragment;
import theme.ThemeTabFragment;

/** The app's own tab-click lambdas under a library package name, chosen by kind. */
public final class WallpapersLatestTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WallpapersLatestTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 8 is tested, so every other kind takes the default branch, where target must
        // be a ThemeTabFragment or the cast throws ClassCastException.
        switch (kind) {
            // kind 8: the mine tab's wallpapers page
            case 8:
                ((MineThemeTabFragment) target).selectPage(2);
                break;
            // kind 9: the online themes tab's latest page
            default:
                ((ThemeTabFragment) target).selectPage(0);
        }
    }
}
