/*
 * Routes a tap on the local wallpapers grid by the type of item the adapter returns for that
 * position.
 */
package wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;

import model.ThemeData;

/**
 * A tap on the local wallpapers: the gallery cell picks an image (request 1, whose result
 * WallpaperLocalView hands to the set screen), a wallpaper package opens its wallpaper screen, a
 * saved wallpaper goes to the set screen.
 */
public class LocalItemClickListener implements AdapterView.OnItemClickListener {
    public final WallpaperLocalView localView;

    public LocalItemClickListener(WallpaperLocalView localView) {
        this.localView = localView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = localView.activity;
        // null is the gallery cell, a ThemeData is a wallpaper package, and anything else is a
        // saved file path.
        Object item = parent.getItemAtPosition(position);
        if (item == null) {
            // Opens an app that can pick an image, under request code 1.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        } else if (item instanceof ThemeData) {
            // setPackage restricts the wallpaper intent to that package's own screen.
            activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER).setPackage(((ThemeData) item).packageName));
        } else {
            // The path goes as a file Uri in the intent's data.
            activity.startActivity(new Intent(activity, WallpaperSetActivity.class).setData(Uri.fromFile(new File((String) item))));
        }
    }
}
