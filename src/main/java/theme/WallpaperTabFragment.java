package theme;

import androidx.fragment.app.Fragment;

/** The store's wallpaper tab; its pages are still empty (the wallpaper tab issue fills them). */
public class WallpaperTabFragment extends Fragment {
}
