/*
 * Handles the delete choice of a local wallpaper dialog. The tapped view's tag picks the path. A
 * ThemeData tag starts the system uninstall screen for its package and is dropped from wallpapers.
 * Any other tag is taken as a file path, which is deleted and dropped from localItems. The shared
 * adapter is then refreshed and the dialog closed.
 */
package app.theme.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import model.ThemeData;

/**
 * The delete button of a local wallpaper's dialog: a saved wallpaper's file is deleted, a
 * wallpaper package is offered for uninstall; either leaves the list.
 */
public final class WallpaperDeleteListener implements DialogInterface.OnClickListener {
    public final WallpaperLongClickListener longClickListener;
    public final View view;
    public final AlertDialog dialog;

    public WallpaperDeleteListener(WallpaperLongClickListener longClickListener, View view, AlertDialog dialog) {
        this.longClickListener = longClickListener;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        WallpaperLocalView localView = longClickListener.wallpaperView;
        Object item = view.getTag();
        if (item instanceof ThemeData) {
            // The uninstall screen is only started here; the item leaves the list whether or not
            // the user confirms there.
            localView.activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + ((ThemeData) item).packageName)));
            localView.wallpapers.remove(item);
        } else {
            // A tag that is not ThemeData is cast to a String path, so any other tag type throws
            // ClassCastException.
            new File((String) item).delete();
            localView.localItems.remove(item);
        }
        // Refreshing after the removal makes the list drop the row.
        localView.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
