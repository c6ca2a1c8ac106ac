package androidx.core.database;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class a_2 {
    /** prefix followed by value. */
    public static String m(Object value, String prefix) {
        return prefix + value;
    }
}
