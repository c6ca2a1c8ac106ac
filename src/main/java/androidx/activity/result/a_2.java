package androidx.activity.result;

import android.view.View;

import theme.ThemeTabFragment;

/** The app's own tab-click lambdas under a library package name (PLAN.md), chosen by kind. */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind 6: the online themes tab's categories page
        ((ThemeTabFragment) target).selectPage(1);
    }
}
