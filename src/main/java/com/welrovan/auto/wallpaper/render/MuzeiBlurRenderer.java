/*
 * setBlurred and refresh both have empty bodies, so calls to them have no effect.
 */
package com.welrovan.auto.wallpaper.render;

/** The auto-wallpaper renderer of the larger program: only what TargetActionRunnable's kinds 6 and 7 call. */
public class MuzeiBlurRenderer {
    public void setBlurred(boolean blurred, boolean artDetailMode) {
    }

    public void refresh() {
    }
}
