package storage;

import android.os.Environment;

import java.io.File;

public final class FileUtil {
    /** Folder of the downloaded store themes, one sub-folder per theme name. */
    public static final String themeDir = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/theme/";

    private FileUtil() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
