/*
 * Holds the creating activity and an int kind, both fixed at construction.
 */
package download;

import android.app.Activity;

/** The cropper's download helper: the cropper only creates it (kind 2). */
public class DownloadHelper {
    public final Activity activity;
    public final int kind;

    public DownloadHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
