/*
 * Fails fast with NullPointerException on a null argument and otherwise returns nothing.
 */
package util;

import java.util.Objects;

/** Argument checks. */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
