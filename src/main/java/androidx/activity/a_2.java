package androidx.activity;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class a_2 {
    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
