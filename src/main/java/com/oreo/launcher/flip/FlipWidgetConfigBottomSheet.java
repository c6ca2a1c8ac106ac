package com.oreo.launcher.flip;

/** The flip widget's settings sheet of the larger program: only what a_2's kind 8 calls. */
public class FlipWidgetConfigBottomSheet {
    public static void runDeferred(FlipWidgetConfigBottomSheet sheet) {
    }
}
