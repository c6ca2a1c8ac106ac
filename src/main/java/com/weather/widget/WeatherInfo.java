/*
 * A plain holder of a city's name and id, with no logic.
 */
package com.weather.widget;

/** The weather of a city: only the members ControlRunnable's kind 2 uses. */
public class WeatherInfo {
    public String cityName;
    public String cityId;
}
