package theme;

import android.content.Context;

import com.welrovan.theme.store.TabView;

/** Root view of the online themes tab, into which ThemeTabFragment inflates its pages. */
public class ThemeTabView extends TabView {
    public ThemeTabView(Context context) {
        super(context);
    }
}
