/*
 * Maps layout resource IDs to the generated data binding classes for two theme activity layouts. A
 * static table turns each known layout ID into a local code. getDataBinder then checks the root
 * view's tag against the expected layout tag and builds the matching binding. getLayoutId turns a
 * tag back into an ID through InnerLayoutIdLookup, and collectDependencies adds the base adapters
 * mapper so its bindings can be looked up too.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ThemeApplyActivityBinding;
import databinding.ThemeDownloadActivityBinding;
import lookup.BrIdMapper;
import lookup.InnerLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, which both
     * getDataBinder methods read as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.theme_apply_activity, 1);
        layoutIds.put(R.layout.theme_download_activity, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = (String) BrIdMapper.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout gives 0 and falls through to null instead of throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly; any other tag throws, with a message built from
                    // the tag received.
                    if("layout/theme_apply_activity_0".equals(tag)) {
                        return new ThemeApplyActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.core.database.ConcatHelpers.prefixed(tag, "The tag for theme_apply_activity is invalid. Received: "));
                }
                case  2: {
                    if("layout/theme_download_activity_0".equals(tag)) {
                        return new ThemeDownloadActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.core.database.ConcatHelpers.prefixed(tag, "The tag for theme_download_activity is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only for a known layout; no binding is built
        // here, so the result is null whenever nothing is thrown.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Both a null tag and a tag missing from the lookup give 0.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
