/*
 * Binds a Handler to a given looper and tags it with an int fixed at construction.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

/** A handler on a worker thread's looper; kind tells its owners apart. */
public final class ThreadHandler extends Handler {
    public final int kind;

    public ThreadHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
