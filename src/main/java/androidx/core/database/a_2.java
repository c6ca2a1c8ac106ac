package androidx.core.database;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class a_2 {
    /** prefix followed by value. */
    public static String m(Object value, String prefix) {
        return prefix + value;
    }

    /** The five parts in order. */
    public static String p(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** builder with the three parts appended, as a string. */
    public static String q(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /** Appends the four parts to builder. */
    public static void y(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
