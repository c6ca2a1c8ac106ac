package theme;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.TabView;

/** The store's wallpaper tab; its pages are still empty (the wallpaper tab issue fills them). */
public class WallpaperTabFragment extends Fragment {
    public boolean needsRefresh;
    /** The online wallpapers page. */
    public TabView onlineView;
}
