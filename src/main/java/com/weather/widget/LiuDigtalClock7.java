package com.weather.widget;

import android.view.View;

/** A clock widget of the larger program: only what BackgroundActionRunnable kind 1 uses. */
public class LiuDigtalClock7 {
    /** The weather icon, an SVGImageView. */
    public View weatherIconIv;
}
