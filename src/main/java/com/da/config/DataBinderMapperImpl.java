/*
 * Maps the two native-ad layouts to their binding classes for the data binding framework. A layout
 * resource id is turned into a local index (1 or 2) through layoutIdMap, the root view's tag is
 * checked against the expected layout tag, and the matching binding is built; layouts not in the
 * map give null. Tag and binding-id lookups go to shared registries, and collectDependencies adds
 * the base adapters mapper so its bindings are found as well.
 */
package com.da.config;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.BrIdRegistry;
import app.ads.LayoutIdRegistry;

import binding.NativeAdBinding;
import binding.MediumTemplateBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray returns 0 for a missing key, so 0 means the layout is not handled here, which
     * is why getDataBinder tests for a value above 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(2);
    static {
        layoutIdMap.put(R.layout.gnt_ad_native_layout, 1);
        layoutIdMap.put(R.layout.gnt_medium_template_view, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout whose root has no tag fails with RuntimeException; a tag that does
            // not match fails with IllegalArgumentException naming the layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1:
                    if ("layout/gnt_ad_native_layout_0".equals(tag)) {
                        // The single view is wrapped in a one-element array so both overloads
                        // build bindings the same way.
                        return new NativeAdBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for gnt_ad_native_layout is invalid. Received: " + tag);
                case  2:
                    if ("layout/gnt_medium_template_view_0".equals(tag)) {
                        return new MediumTemplateBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for gnt_medium_template_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the whole array goes to the binding.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1:
                    if ("layout/gnt_ad_native_layout_0".equals(tag)) {
                        return new NativeAdBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for gnt_ad_native_layout is invalid. Received: " + tag);
                case  2:
                    if ("layout/gnt_medium_template_view_0".equals(tag)) {
                        return new MediumTemplateBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for gnt_medium_template_view is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutIdRegistry.layoutIds.get(tag);
        // An unknown tag gives 0, as does a null tag above.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return (String) BrIdRegistry.names.get(id);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(1);
        // Listing the base adapters mapper lets the framework also consult it for layouts this
        // class does not handle.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
