package storage;

import android.os.Environment;

public final class FileUtil {
    /** Folder of the downloaded store themes, one sub-folder per theme name. */
    public static final String themeDir = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/theme/";

    private FileUtil() {
    }
}
