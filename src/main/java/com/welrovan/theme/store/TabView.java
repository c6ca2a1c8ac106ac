/*
 * The base of every store page: a FrameLayout whose hooks do nothing until a page overrides the
 * ones it needs, called by the owning tab in the order it chooses.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A page of a store tab; its owner drives it through these calls. */
public class TabView extends FrameLayout {

    /**
     * Used when a page is built in code, as the icon pack and wallpaper pages are.
     */
    public TabView(Context context) {
        super(context);
    }

    /**
     * Used by XML inflation, as for MineThemeView.
     */
    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The only constructor that ThemeCategoryView provides.
     */
    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void update() {
    }

    public void onDestroy() {
    }

    /** The applied theme's package, for a page that marks it. */
    public void setApply(String packageName) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
