/*
 * Holds a MuzeiBlurRenderer and a Handler in public fields set from outside; the class runs no
 * code itself.
 */
package com.welrovan.auto.wallpaper.render;

import android.os.Handler;

/** The auto-wallpaper demo of the larger program: only what TargetActionRunnable's kind 6 uses. */
public class DemoRenderController {
    public MuzeiBlurRenderer renderer;
    public Handler handler;
}
