/*
 * A favorite row in memory with public fields. The constructor sets only the component, and
 * everything else starts at zero or null.
 */
package favorites;

import android.content.ComponentName;

/** A row of the favorite table. */
public final class FavoriteItem {
    public int id;
    public ComponentName componentName;
    public String packageName;
    public int count;
    public long installed;
    public long lastAccess;

    public FavoriteItem(ComponentName componentName) {
        this.componentName = componentName;
    }
}
