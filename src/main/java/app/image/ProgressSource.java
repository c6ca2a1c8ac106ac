package app.image;

import app.launcher.tasks.ActionRunnable;

import v7.i_2;
import v7.l_2;

public final class ProgressSource extends l_2 {
    public final ProgressResponseBody body;
    public long totalBytesRead;
    public long lastReportedBytes;

    public ProgressSource(ProgressResponseBody body, i_2 delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public final long b(v7.g_2 sink, long byteCount) {
        long bytesRead = a.b(sink, 8192L);
        // A return of -1 marks end of stream and adds nothing to the total.
        totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
        // Posts only when the total has changed and a listener is set, so an end-of-stream read
        // does not post a second report.
        if (body.listener != null && lastReportedBytes != totalBytesRead) {
            lastReportedBytes = totalBytesRead;
            // Reports are posted to the main-thread handler, not run on the reading thread.
            ProgressResponseBody.mainHandler.post(new ActionRunnable(this, 18));
        }
        return bytesRead;
    }
}
