/*
 * A plain TabView subclass that only passes its context to TabView's constructor.
 */
package theme;

import android.content.Context;

import com.welrovan.theme.store.TabView;

/** Root view of the mine tab, into which MineThemeTabFragment inflates its pages. */
public class MineTabView extends TabView {
    public MineTabView(Context context) {
        super(context);
    }
}
