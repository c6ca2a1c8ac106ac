/*
 * One static helper that appends two strings to a caller's builder and returns its whole content.
 */
package androidx.appcompat.view;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class BuilderConcat {
    /** builder with the two parts appended, as a string. */
    public static String appendToString(StringBuilder builder, String first, String second) {
        // The builder keeps the appended text afterwards, because append changes it in place.
        return builder.append(first).append(second).toString();
    }
}
