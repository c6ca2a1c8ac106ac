/*
 * Keeps up to four reusable l0_2 instances in a fixed array. obtain takes the first filled slot or
 * makes a new l0_2(2), and resetAndDrain clears an instance and returns it to the first empty
 * slot. Both guard the array with a lock on it.
 */
package app.cache.key;

import com.android.billingclient.api.l0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultPool {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public static final l0_2[] pool = new l0_2[4];

    // Clears the state, returns it to the first free pool slot and hands back a copy of its collected list.
    public static ArrayList resetAndDrain(l0_2 result) {
        {
            // Copies the list before clearing it so the caller keeps its contents.
            final ArrayList drained = new ArrayList<>((ArrayList) result.b_3);

            ((ArrayList) result.b_3).clear();
            ((HashMap) result.c).clear();
            ((HashMap) result.d).clear();
            ((StringBuilder) result.e).setLength(0);
            result.f = null;
            result.a_5 = false;

            synchronized (pool) {
                for (int i = 0; i < 4; ++i) {
                    // When all four slots are full, the instance is not stored and is simply
                    // dropped.
                    if (pool[i] == null) {
                        pool[i] = result;
                        break;
                    }
                }

                return drained;
            }
        }
    }

    public static l0_2 obtain() {
        synchronized (pool) {
            for (int i = 0; i < 4; ++i) {
                // Emptying the slot before returning keeps one instance from being handed out
                // twice.
                l0_2 state = pool[i];
                if (state != null) {
                    pool[i] = null;
                    return state;
                }
            }
        }
        return new l0_2(2);
    }

}
