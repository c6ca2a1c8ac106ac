/*
 * Exposes a free-style widget's style number and its item count.
 */
package freestyle;

/** A free-style widget's style: only what OnClickDispatcher kind 12 reads. */
public interface FreeStyleAdapter {
    int getStyle();

    int getItemCount();
}
