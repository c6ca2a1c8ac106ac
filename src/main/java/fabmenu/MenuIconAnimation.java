/*
 * Plain animation parameters, a start and end value, an interpolator and an animator holder, with
 * no behaviour.
 */
package fabmenu;

import android.animation.TimeInterpolator;

import anim.AnimatorHolder;

/** The menu icon's animation of the floating action menu: only what OnClickDispatcher kind 1 reads. */
public class MenuIconAnimation {
    public AnimatorHolder animatorHolder;
    public float startValue;
    public float endValue;
    public TimeInterpolator interpolator;
}
