package favorites;

/** Told when the recent apps or the installed apps change (a_2 kind 12). */
public interface AppChangeListener {
    void onRecentChange();

    void onAppInstallChange();
}
