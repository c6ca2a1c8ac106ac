/*
 * Plain state of a tiled image with no behaviour of its own; code outside this class reads and
 * changes the fields.
 */
package tiles;

import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

import com.android.billingclient.api.q_2;

/** The tiles of a tiled image: only what ControlRunnable's kind 5 (freeing them) uses. */
public final class TileManager {
    /**
     * Static, so one pool of at most 16 spare tiles serves all managers; SynchronizedPool allows
     * access from several threads.
     */
    public static final Pools.SynchronizedPool<Tile> tilePool = new Pools.SynchronizedPool<>(16);
    public final Object lock = new Object();
    public boolean stopped;
    public Thread decodeThread;
    /** Queues of tiles linked through Tile.next, each with its head in b. */
    public q_2 decodeQueue;
    public q_2 uploadQueue;
    public q_2 recycleQueue;
    public final LongSparseArray<Tile> activeTiles = new LongSparseArray<>();
    public final Rect tileRange = new Rect();
}
