/*
 * Static string-building helpers: two return new strings built from their arguments, and two write
 * into a caller's StringBuilder, one of them also returning its whole content.
 */
package androidx.core.database;

/** The app's string concatenation outline (placed in this package by the shrinker). */
public final class ConcatHelpers {
    /** prefix followed by value. */
    public static String prefixed(Object value, String prefix) {
        // The prefix comes first even though it is the second parameter, so prefixed(5, "n=")
        // gives "n=5".
        return prefix + value;
    }

    /** The five parts in order. */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** builder with the three parts appended, as a string. */
    public static String appendToString(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Appends the four parts to builder. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        // Returns nothing, so the caller reads the builder afterwards.
        builder.append(first).append(second).append(third).append(fourth);
    }
}
