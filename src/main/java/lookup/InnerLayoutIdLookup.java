/*
 * Turns a layout tag into its resource id, with two entries, so the binding code can find the
 * layout for an inflated root's tag.
 */
package lookup;

import com.welrovan.oreo.R;

import java.util.HashMap;

/** Layout tag to layout id of the theme screens' bindings, as data binding generates it. */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/theme_apply_activity_0", R.layout.theme_apply_activity);
        sKeys.put("layout/theme_download_activity_0", R.layout.theme_download_activity);
    }
}
