/*
 * Holds a SQLite helper, a raw list of favorites and a raw list of listeners; it has no behaviour
 * of its own.
 */
package favorites;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The recent and favorite apps of the larger program: only what TargetActionRunnable's kind 12 reloads. */
public class FavoritesDatabase {
    public SQLiteOpenHelper dbHelper;
    public final ArrayList favorites = new ArrayList();
    public final ArrayList listeners = new ArrayList();
}
