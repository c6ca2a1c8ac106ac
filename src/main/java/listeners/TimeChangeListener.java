/*
 * One callback method, so a lambda can implement it.
 */
package listeners;

/** Told when the time changes (ActionRunnable's kind 15). */
public interface TimeChangeListener {
    void onTimeChange();
}
