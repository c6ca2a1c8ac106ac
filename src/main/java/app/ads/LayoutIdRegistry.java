/*
 * Maps the two native-ad layout tags, each ending in "_0", to their layout resource ids. The
 * static table is filled once, when the class loads.
 */
package app.ads;

import com.welrovan.oreo.R;

import java.util.HashMap;

/** Layout tag to layout id of the native-ad bindings, as data binding generates it. */
public final class LayoutIdRegistry {
    public static final HashMap layoutIds = new HashMap(2);

    static {
        layoutIds.put("layout/gnt_ad_native_layout_0", R.layout.gnt_ad_native_layout);
        layoutIds.put("layout/gnt_medium_template_view_0", R.layout.gnt_medium_template_view);
    }
}
