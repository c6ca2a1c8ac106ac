/*
 * Writes a bitmap as PNG to the file named by WallpaperLoader.storedWallpaperFile.
 * TargetActionRunnable starts it on a new thread from the main thread, and runs it inline
 * elsewhere.
 */
package androidx.browser.trusted;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import wallpaper.WallpaperLoader;

/** Merged by the shrinker into a library package: the app's own task. Kind 27 stores the blurred wallpaper. */
public final class WallpaperSaveRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Bitmap bitmap;

    public WallpaperSaveRunnable(int kind, Context context, Bitmap bitmap) {
        this.kind = kind;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream even when compress fails, and an IOException, such
        // as one from opening the file, is only printed.
        try (FileOutputStream out = new FileOutputStream(WallpaperLoader.storedWallpaperFile(context))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
