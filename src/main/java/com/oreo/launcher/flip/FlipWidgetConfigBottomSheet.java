/*
 * Stores the LauncherModel given to bindModel in a public field. runDeferred has an empty body, so
 * calling it has no effect.
 */
package com.oreo.launcher.flip;

import com.oreo.launcher.LauncherModel;

/**
 * The flip widget's settings sheet of the larger program: only what window.area.ActionRunnable's
 * kind 17 and TargetActionRunnable's kind 8 use.
 */
public class FlipWidgetConfigBottomSheet {
    public LauncherModel model;

    public static void bindModel(FlipWidgetConfigBottomSheet sheet, LauncherModel model) {
        sheet.model = model;
    }

    public static void runDeferred(FlipWidgetConfigBottomSheet sheet) {
    }
}
