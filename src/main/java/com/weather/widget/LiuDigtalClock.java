/*
 * updateTime has an empty body, so calling it changes nothing.
 */
package com.weather.widget;

/** A digital clock widget: only what ActionRunnable's kind 12 calls. */
public class LiuDigtalClock {
    public static void updateTime(LiuDigtalClock clock) {
    }
}
