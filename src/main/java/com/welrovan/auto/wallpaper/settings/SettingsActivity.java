/*
 * intervalValues is a static array and stays null until something assigns it.
 */
package com.welrovan.auto.wallpaper.settings;

/** The auto-wallpaper settings: only what ActionRunnable's kind 10 reads. */
public class SettingsActivity {
    public static int[] intervalValues;
}
