package files;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
