/*
 * Maps binding variable ids to names; the only entry is id 0, the all-variables name.
 */
package lookup;

import android.util.SparseArray;

/** Binding variable ids to names, as data binding generates it: the theme layouts have none. */
public final class BrIdMapper {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
