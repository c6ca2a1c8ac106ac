/*
 * Two callbacks, one for each kind of app change.
 */
package favorites;

/** Told when the recent apps or the installed apps change (TargetActionRunnable kind 12). */
public interface AppChangeListener {
    void onRecentChange();

    void onAppInstallChange();
}
