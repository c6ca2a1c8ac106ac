/*
 * Tab click listener that ignores kind and always switches a MineThemeTabFragment to page 1.
 */
package androidx.core.view.inputmethod;

import android.view.View;

import theme.MineThemeTabFragment;

/** The app's own tab-click lambdas under a library package name, chosen by kind. */
public final class IconPacksTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IconPacksTabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Every kind takes this path, so a target of any other type throws ClassCastException on
     * click.
     */
    @Override
    public void onClick(View view) {
        // kind 9: the mine tab's icon packs page
        ((MineThemeTabFragment) target).selectPage(1);
    }
}
