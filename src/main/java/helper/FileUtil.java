package helper;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;

import util.ToastUtil;

/** The video live wallpaper's helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** Keeps the video's path where the video wallpaper service reads it. */
    public static void saveVideoPath(Context context, String path) {
        ToastUtil.save(context, "video_wallpaper_path", path);
    }

    /** The grid draws its cells again for the video wallpaper now set. */
    public static void bindVideoView(Activity activity, GridView gridView) {
        gridView.invalidateViews();
    }
}
