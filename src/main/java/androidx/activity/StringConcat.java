/*
 * One static helper that joins three strings in order, where a null part becomes "null".
 */
package androidx.activity;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
