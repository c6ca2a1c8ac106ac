package runtime;

import java.util.ArrayList;

/** Skeleton: reads the feedback server's data; the feedback issue writes it. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The messages in the feedback data. */
    public static ArrayList parseMessages(String data) {
        return new ArrayList();
    }
}
