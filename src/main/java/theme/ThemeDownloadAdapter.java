/*
 * A plain TabView subclass that only passes its context to TabView's constructor and holds no
 * adapter logic.
 */
package theme;

import android.content.Context;

import com.welrovan.theme.store.TabView;

/** Root view of the online themes tab, into which ThemeTabFragment inflates its pages. */
public class ThemeDownloadAdapter extends TabView {
    public ThemeDownloadAdapter(Context context) {
        super(context);
    }
}
