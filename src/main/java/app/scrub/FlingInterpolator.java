package app.scrub;

/** FlingScroller's interpolator; none is set. */
public final class FlingInterpolator {
}
