/*
 * The value may be replaced at any time by whoever holds the reference, with no synchronization.
 */
package common;

/** A mutable reference handed to a task. */
public final class ObjectHolder {
    public Object value;
}
