/*
 * Keeps a reference to the WidgetWeatherActivity whose weather it loads.
 */
package com.weather.widget;

/** Loads the weather of a weather screen (ControlRunnable's kind 2). */
public final class WeatherLoader {
    public WidgetWeatherActivity activity;
}
