/*
 * Holds a free style's user data as an untyped object for the click dispatcher.
 */
package freestyle;

/** A free style with user data: only what OnClickDispatcher kind 12 reads. */
public class CustomFreeStyle {
    public Object customData;
}
