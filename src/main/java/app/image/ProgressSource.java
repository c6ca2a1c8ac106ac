/*
 * Counts the bytes read from the wrapped body and posts a main-thread callback each time the total
 * grows.
 */
package app.image;

import app.launcher.tasks.ActionRunnable;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody body;
    public long totalBytesRead;
    public long lastReportedBytes;

    public ProgressSource(ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        // Reads at most 8192 bytes per call, whatever byteCount asks for. Reads of 8192, 8192,
        // 3000, then -1 give totals of 8192, 16384, 19384 and 19384, so three callbacks are posted
        // and none at end of stream.
        long bytesRead = super.read(sink, 8192L);
        totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
        if (body.listener != null && lastReportedBytes != totalBytesRead) {
            lastReportedBytes = totalBytesRead;
            ProgressResponseBody.mainHandler.post(new ActionRunnable(this, 18));
        }
        return bytesRead;
    }
}
