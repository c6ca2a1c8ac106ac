package app.image;

import android.os.Handler;
import android.os.Looper;

import java.util.logging.Logger;

import k7.g0_2;
import k7.y0_2;

import v7.i_2;
import v7.r_2;
import v7.u_2;

/**
 * Response body whose source reports the number of bytes read so far.
 */
public final class ProgressResponseBody extends y0_2 {
    /**
     * Built on the main looper and shared by all bodies, so progress callbacks run on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String url;
    public final androidx.constraintlayout.core.state.c_2 listener;
    public final y0_2 delegateBody;
    public u_2 bufferedSource;

    public ProgressResponseBody(
            String url, androidx.constraintlayout.core.state.c_2 listener, y0_2 delegateBody) {
        this.url = url;
        this.listener = listener;
        this.delegateBody = delegateBody;
    }

    @Override
    public final long contentLength() {
        // Length and type come straight from the wrapped body. Wrapping changes only how the bytes
        // are read.
        return this.delegateBody.contentLength();
    }

    @Override
    public final g0_2 contentType() {
        return this.delegateBody.contentType();
    }

    @Override
    public final i_2 source() {
        // The source is created once and reused. A second call must not wrap the delegate again,
        // or the same bytes would be counted under a new total.
        if (this.bufferedSource == null) {
            i_2 source = this.delegateBody.source();
            ProgressSource progressSource = new ProgressSource(this, source);
            Logger logger = r_2.a;
            this.bufferedSource = new u_2(progressSource);
        }
        return this.bufferedSource;
    }
}
