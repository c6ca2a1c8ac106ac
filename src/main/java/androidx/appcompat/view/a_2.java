package androidx.appcompat.view;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class a_2 {
    /** builder with the two parts appended, as a string. */
    public static String b(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
