/*
 * Writes a download to a file and reports the running byte total after each block.
 */
package app.theme.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProgressFileOutputStream extends FileOutputStream {
    public final DownloadTask counter;

    public ProgressFileOutputStream(DownloadTask counter, File file) throws FileNotFoundException {
        super(file);
        this.counter = counter;
    }

    @Override
    public final void write(byte buffer[], int offset, int count) throws IOException {
        // The count grows only after the write returns, so a write that throws adds nothing. What
        // is posted is the cumulative byte total, not a percentage.
        super.write(buffer, offset, count);
        counter.downloadedBytes += count;
        DownloadTask.postProgress(counter, new Integer[]{counter.downloadedBytes});
    }

}
