/*
 * Subclass of ThemeListAdapter that adds only a public isLatest flag and inherits all grid
 * behaviour.
 */
package app.theme.ui;

import android.app.Activity;

import java.util.ArrayList;

/** The theme grid of the latest page. */
public class ThemeLatestAdapter extends ThemeListAdapter {
    public boolean isLatest;

    public ThemeLatestAdapter(Activity activity, ArrayList items) {
        super(activity, items);
    }
}
