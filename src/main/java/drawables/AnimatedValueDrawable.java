/*
 * value is written from outside; subclasses draw from it.
 */
package drawables;

import android.graphics.drawable.Drawable;

/** A drawable that draws the current value of its animator (AnimatorValueListener's default case). */
public abstract class AnimatedValueDrawable extends Drawable {
    public float value;
}
