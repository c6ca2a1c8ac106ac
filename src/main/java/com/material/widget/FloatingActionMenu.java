/*
 * A FrameLayout carrying the menu's open flag, icon animation, timing values, button count and
 * menu button, with a main-thread handler for delayed steps.
 */
package com.material.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import fabmenu.MenuIconAnimation;

/** The floating action menu of the larger program: only what OnClickDispatcher kind 1 uses. */
public class FloatingActionMenu extends FrameLayout {
    public boolean isOpened;
    public MenuIconAnimation iconAnimation;
    public int animationDuration;
    public int animationDelay;
    public int buttonCount;
    public View menuButton;
    /**
     * Main looper, so work posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays no animation and touches no views; only the flag changes.
     */
    public void close() {
        isOpened = false;
    }
}
