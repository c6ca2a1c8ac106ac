/*
 * Holds the state fields of a fling scroller. Once per class load, it fills two 101-entry spline
 * tables used to shape fling motion. Each entry i comes from bisecting one cubic curve for the
 * parameter whose value equals i/100, then evaluating a companion cubic at that parameter. The
 * constructor only marks the scroller finished and clears the interpolator.
 */
package app.scrub;

import android.content.Context;
import android.view.ViewConfiguration;

import util.BitmapUtils;

public final class FlingScroller {

    public static final float START_TENSION;
    public static final float P1;
    public static final float P2;
    public static final int SPLINE_SIZE;
    public static final float[] SPLINE_POSITION;
    public static final float[] SPLINE_VELOCITY;
    public static final float OVERSCROLL_SCALE;
    public static float PHYSICAL_SCALE;

    /**
     * Per-scroll coordinates and timing. The constructor sets none of them, so they keep their
     * default values until assigned.
     */
    public int startX;
    public int startY;
    public int finalX;
    public int finalY;
    public int currX;
    public int currY;
    public long startTime;
    public int duration;
    public float durationReciprocal;
    public float deltaX;
    public float deltaY;
    public boolean finished;
    public FlingInterpolator mInterpolator;

    static {
        Math.log(0.78);
        Math.log(0.9);
        START_TENSION = 0.5F;
        P1 = 0.175F;
        P2 = 0.35000002F;
        SPLINE_SIZE = 100;
        SPLINE_POSITION = new float[101];
        SPLINE_VELOCITY = new float[101];

        // Precompute the spline tables by bisection on the cubic curves.
        float x_min = 0.0F;
        float y_min = 0.0F;
        for (int i = 0; i < 100; i++) {
            // alpha runs 0, 0.01, … 0.99. At i=0 the search keeps halving x_max until the curve is
            // within 1e-5 of 0, so both entries come out near 0.
            float alpha = (float) i / SPLINE_SIZE;
            float x_max = 1.0F;
            float x;
            float oneMinusX;
            float coef;
            float cube;
            while (true) {
                x = (x_max - x_min) / 2.0F + x_min;
                oneMinusX = 1.0F - x;
                coef = x * 3.0F * oneMinusX;
                cube = x * x * x;
                float tx = (P2 * x + P1 * oneMinusX) * coef + cube;
                // Bisection stops once the curve is within 1e-5 of alpha. A value above alpha
                // lowers the upper bound; otherwise the lower bound rises.
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    x_max = x;
                    continue;
                }
                x_min = x;
            }
            // The position entry uses the 0.5 tension curve at the root found on the P1/P2 curve.
            // The velocity loop below swaps the two curves.
            SPLINE_POSITION[i] = (oneMinusX * START_TENSION + x) * coef + cube;

            float y_max = 1.0F;
            float y;
            float oneMinusY;
            float coefY;
            float cubeY;
            while (true) {
                y = (y_max - y_min) / 2.0F + y_min;
                oneMinusY = 1.0F - y;
                coefY = y * 3.0F * oneMinusY;
                cubeY = y * y * y;
                float dy = (START_TENSION * oneMinusY + y) * coefY + cubeY;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    y_max = y;
                    continue;
                }
                y_min = y;
            }
            SPLINE_VELOCITY[i] = (y * P2 + oneMinusY * P1) * coefY + cubeY;
        }
        // The loop stops at 99, so entry 100 is set to 1 to end both tables exactly at the curve's
        // end point.
        int last = SPLINE_SIZE;
        SPLINE_VELOCITY[last] = 1.0F;
        SPLINE_POSITION[last] = 1.0F;

        OVERSCROLL_SCALE = 8.0F;
        PHYSICAL_SCALE = 1.0F;
        // PHYSICAL_SCALE becomes the reciprocal of BitmapUtils.interpolate(1.0F).
        PHYSICAL_SCALE = 1.0F / BitmapUtils.interpolate(1.0F);
    }

    public FlingScroller(Context context) {
        final int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        ViewConfiguration.getScrollFriction();
        // A new scroller starts in the finished state with a null interpolator.
        finished = true;
        mInterpolator = null;
        float density = context.getResources().getDisplayMetrics().density;
        ViewConfiguration.getScrollFriction();
    }
}
