/*
 * A mutable holder for one untyped value, with no logic of its own.
 */
package anim;

/** Holds an animation's state object. */
public class AnimatorHolder {
    public Object value;
}
