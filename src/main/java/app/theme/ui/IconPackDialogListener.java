/*
 * Handles the two choices of the icon pack theme dialog: index 0 applies the theme and index 1
 * uninstalls it. Any other index does nothing.
 */
package app.theme.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.welrovan.theme.store.MineIconPackView;
import compat.CompatCheck;

public final class IconPackDialogListener implements DialogInterface.OnClickListener {

    public final MineIconPackView view;
    public final int position;
    public final String packageName;

    public IconPackDialogListener(MineIconPackView view, int position, String packageName) {
        this.view = view;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            view.applyTheme(position);
        } else if (which == 1) {
            // Fall back to the first theme before removing the one in use
            if (TextUtils.equals(view.appliedThemePkg, packageName)) {
                // Runs before the uninstall request, so the view already points at the first theme
                // when the package goes away.
                view.applyTheme(0);
            }
            CompatCheck.uninstallTheme(view.context, packageName);
        }
    }
}
