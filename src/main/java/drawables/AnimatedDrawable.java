/*
 * Timing state kept in public fields so code outside the class can drive frames; subclasses draw
 * from progress.
 */
package drawables;

import android.graphics.drawable.Drawable;

/** A drawable animated frame by frame by BackgroundActionRunnable kind 4: progress runs from 0 to 1 over duration ms. */
public abstract class AnimatedDrawable extends Drawable {
    public long startTime;
    public long duration;
    public float progress;
    public boolean running;
    /** Posts the next frame. */
    public Runnable frameRunnable;
}
