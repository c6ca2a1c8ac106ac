package com.oreo.launcher.welcomeguide;

import androidx.fragment.app.Fragment;

/** The welcome guide's theme page of the larger program. */
public class ThemeSelectFragment extends Fragment {
}
