/*
 * getStoragePath returns the external storage directory's path, the same for every call and
 * caller.
 */
package com.welrovan.editlib;

import android.app.Activity;
import android.os.Environment;

/** The launcher's icon editing screen (not part of this app): only what IconCacheManager uses. */
public class EditInfoActivity extends Activity {
    /** Where changed icons are stored (under .changeicon). */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
