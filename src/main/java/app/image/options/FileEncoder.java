/*
 * Encodes a data object into a file under the given Options, returning a boolean.
 */
package app.image.options;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
