/*
 * Switches the store's pager to match the tab checked in the radio group.
 */
package app.theme.ui;

import android.widget.RadioGroup;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

public final class StoreTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final KKStoreTabHostActivity activity;


    public StoreTabCheckListener(KKStoreTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Theme and wallpaper tabs also set the toolbar title; passing false switches the page
        // without a scroll animation.
        if (checkedId == R.id.theme_tab) {
            activity.toolbar.setTitle(R.string.play_theme_tab_title);
            activity.viewPager.setCurrentItem(0, false);
        } else if (checkedId == R.id.wallpaper_tab) {
            activity.toolbar.setTitle(R.string.play_wallpaper_tab_title);
            activity.viewPager.setCurrentItem(1, false);
        } else if (checkedId == R.id.mine_tab) {
            // The mine tab leaves the toolbar title as it was. Ids not matched here are ignored.
            activity.viewPager.setCurrentItem(2, false);
        }
    }


}
