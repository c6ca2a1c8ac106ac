/*
 * Asks for confirmation before a local wallpaper is deleted, using a dialog whose button hands the
 * work to WallpaperDeleteListener.
 */
package app.theme.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperLongClickListener implements AdapterView.OnItemLongClickListener {
    public final WallpaperLocalView wallpaperView;

    public WallpaperLongClickListener(WallpaperLocalView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // An item with id 0 takes no dialog, but the long press is still consumed.
        if (id == 0) return true;
        AlertDialog dialog = new AlertDialog.Builder(wallpaperView.activity).create();
        dialog.setTitle("deletewallpaper");
        dialog.setButton("delete", new WallpaperDeleteListener(this, view, dialog));
        dialog.show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
