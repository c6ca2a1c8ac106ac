package androidx.browser.trusted;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import wallpaper.WallpaperLoader;

/** Merged by the shrinker into a library package: the app's own task. Kind 27 stores the blurred wallpaper. */
public final class d implements Runnable {
    public final int a;
    public final Context b;
    public final Bitmap c;

    public d(int kind, Context context, Bitmap bitmap) {
        this.a = kind;
        this.b = context;
        this.c = bitmap;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(WallpaperLoader.storedWallpaperFile(b))) {
            c.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
