/*
 * The store's host screen. It starts the ad slots, inflates the layout and wires three RadioGroup
 * buttons to a three-page ViewPager in both directions. A checked button goes through
 * StoreTabCheckListener, and a swipe checks the matching button. Static fields hold store-wide
 * settings read by the pages. This activity also relays picked images to the pages: through
 * pickMediaLauncher, and through onActivityResult to every attached WallpaperTabFragment.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;

import app.ads.AdSlots;
import app.theme.ui.StoreTabCheckListener;
import theme.AppFlags;
import theme.MineThemeTabFragment;
import theme.ThemeTabFragment;
import theme.WallpaperTabFragment;

/** The store, the app's start: a toolbar, three tab buttons and a pager with one tab each. */
public class KKStoreTabHostActivity extends AppCompatActivity {
    /**
     * The order must match the pager positions: 0 is themes, 1 is wallpapers, 2 is mine, because
     * onPageSelected indexes this array by position.
     */
    private static final int[] TAB_IDS = {R.id.theme_tab, R.id.wallpaper_tab, R.id.mine_tab};

    /** The store's channel; themes tagged with a part of it count as latest. */
    public static String channel;
    /** Tag of the wallpapers put first on the latest wallpapers page. */
    public static String themeFilter;
    /** Root under which the live wallpapers' .ThemePlay files lie. */
    public static String liveWallpaperRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * A store-wide flag; nothing in this activity sets it.
     */
    public static boolean isPrimeUser;

    public Toolbar toolbar;
    public ViewPager viewPager;
    /** Picks a wallpaper image for the mine wallpapers page; it goes to the cropper or the set screen. */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // The picker returns a null uri when the user backs out without choosing, and then
                // nothing is started.
                if (uri != null) {
                    // The picked image travels as the intent's data to whichever screen
                    // AppFlags.useCropper selects.
                    startActivity(new Intent(this, AppFlags.useCropper ? WallpaperCropperActivity.class : WallpaperSetActivity.class).setData(uri));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before setContentView, so the slots are ready before any page is built.
        AdSlots.start(getApplication());
        setContentView(R.layout.store_tab_host_activity);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.play_theme_tab_title);

        viewPager = findViewById(R.id.store_pager);
        // A limit of 2 keeps the other two pages alive while any one is shown, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // With this behaviour only the visible page's fragment reaches the resumed state; the
        // off-screen ones stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 2) {
                    // the mine tab; EXTRA_CURRENT_THEME in the start intent picks its page
                    Fragment mine = new MineThemeTabFragment();
                    // The mine page gets all of the start intent's extras, not just the one it
                    // reads.
                    mine.setArguments(getIntent().getExtras());
                    return mine;
                }
                // Position 0 is themes and 1 is wallpapers; getCount caps positions at 2.
                return position == 0 ? new ThemeTabFragment() : new WallpaperTabFragment();
            }
        });
        RadioGroup tabs = findViewById(R.id.store_tabs);
        // Checked buttons go to StoreTabCheckListener, which receives this activity.
        tabs.setOnCheckedChangeListener(new StoreTabCheckListener(this));
        // a swipe between pages checks the page's tab button too
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Adding or reordering a page means updating TAB_IDS too, or this index goes out
                // of range or checks the wrong button.
                tabs.check(TAB_IDS[position]);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to every attached WallpaperTabFragment's localView, whatever the
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        // the local wallpapers page picks images from the gallery through this activity
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperTabFragment) {
                ((WallpaperTabFragment) fragment).localView.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
