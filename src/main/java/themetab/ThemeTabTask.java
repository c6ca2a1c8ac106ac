/*
 * A Runnable that carries the theme tab activity and a filtering flag, both fixed at construction.
 */
package themetab;

import com.welrovan.theme.store.NewThemeTabActivity;

/** Background work of the theme tab, started when the filter popup opens. */
public final class ThemeTabTask implements Runnable {
    public final NewThemeTabActivity activity;
    public final boolean filtering;

    public ThemeTabTask(NewThemeTabActivity activity, boolean filtering) {
        this.activity = activity;
        this.filtering = filtering;
    }

    @Override
    public void run() {
    }
}
