/*
 * Opens a file for writing after creating its missing parent folders.
 */
package themeutil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.theme.task.ThemeAsyncTask;

/** A file written by a theme zip's extraction task, in its entry's sub-folder. */
public final class ThemeFileOutput extends FileOutputStream {
    public ThemeFileOutput(ThemeAsyncTask task, File file) throws FileNotFoundException {
        // The folders are made inside the super call, the only place code can run before the
        // stream opens the file.
        super(made(file));
    }

    private static File made(File file) {
        file.getParentFile().mkdirs();
        return file;
    }
}
