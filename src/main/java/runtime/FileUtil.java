/*
 * Parses the feedback server's JSON array into a list of messages.
 */
package runtime;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import message.FeedbackMessage;

/** Reads the feedback server's data. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The messages of the server's JSON array, in its order (newest first). */
    public static ArrayList parseMessages(String data) {
        // Copying into an ArrayList makes the list resizable, unlike the fixed-size view that
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(data, FeedbackMessage[].class)));
    }
}
