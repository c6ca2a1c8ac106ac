/*
 * A Callable run through TaskRunner. For kind 6 it streams the file at path into WallpaperManager
 * as the wallpaper and closes the stream. Every kind returns target for the callback.
 */
package app.launcher.tasks;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

/** A TaskRunner task picked by kind. Kind 6 sets the image file at path as the wallpaper; its result is target. */
public final class PathActionRunnable implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final String path;
    /**
     * call never reads this field.
     */
    public final boolean flag;

    public PathActionRunnable(Object target, int kind, String path, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.path = path;
        this.flag = flag;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 6:
                try (InputStream in = new FileInputStream(path)) {
                    // target must be a Context. A missing file throws out of call, which
                    // TaskRunner only logs, so no callback runs.
                    WallpaperManager.getInstance((Context) target).setStream(in);
                }
                break;
        }
        return target;
    }
}
