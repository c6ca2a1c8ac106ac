/*
 * Holds the binding variable id table, in which id 0, named "_all", is the only entry.
 */
package app.ads;

import android.util.SparseArray;

/** Binding variable ids to names, as data binding generates it: the native-ad layouts have none. */
public final class BrIdRegistry {
    public static final SparseArray names = new SparseArray(1);

    static {
        names.put(0, "_all");
    }
}
