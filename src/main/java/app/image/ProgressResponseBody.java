/*
 * Wraps an OkHttp response body so that reading it goes through a ProgressSource, which counts the
 * bytes of the download for url. Length and media type come straight from the wrapped body; only
 * the source is replaced.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * Response body whose source reports the number of bytes read so far.
 */
public final class ProgressResponseBody extends ResponseBody {
    /**
     * Shared by all instances and bound to the main looper, so the callbacks that ProgressSource
     * posts run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String url;
    public final androidx.constraintlayout.core.state.DownloadProgressListener listener;
    public final ResponseBody delegateBody;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(
            String url, androidx.constraintlayout.core.state.DownloadProgressListener listener, ResponseBody delegateBody) {
        this.url = url;
        this.listener = listener;
        this.delegateBody = delegateBody;
    }

    @Override
    public final long contentLength() {
        return this.delegateBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegateBody.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Built once and cached, so repeated source calls share one stream and one running byte
        // count.
        if (this.bufferedSource == null) {
            BufferedSource source = this.delegateBody.source();
            ProgressSource progressSource = new ProgressSource(this, source);
            this.bufferedSource = Okio.buffer(progressSource);
        }
        return this.bufferedSource;
    }
}
