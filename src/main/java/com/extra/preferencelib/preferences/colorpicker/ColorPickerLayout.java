/*
 * Exposes a picker whose getColor gives the colour chosen at the moment it is called.
 */
package com.extra.preferencelib.preferences.colorpicker;

/** The colour picker layout: only what OptionClickListener's colour case reads. */
public class ColorPickerLayout {
    public ColorPicker colorPicker;

    public interface ColorPicker {
        int getColor();
    }
}
