package themeutil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.theme.task.ThemeAsyncTask;

/** The file a theme zip entry is extracted to by ThemeAsyncTask's extraction mode (1). */
public class ThemeFileOutput extends FileOutputStream {
    public final ThemeAsyncTask task;

    public ThemeFileOutput(ThemeAsyncTask task, File file) throws FileNotFoundException {
        super(file);
        this.task = task;
    }
}
