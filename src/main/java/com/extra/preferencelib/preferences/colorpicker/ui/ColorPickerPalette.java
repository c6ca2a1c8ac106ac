/*
 * Holds only a public reference to a ColorPickerDialog, set and read by other code.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import colorpicker.ColorPickerDialog;

/** The colour palette of the larger program's colour picker: only what OnClickDispatcher kind 11 reads. */
public class ColorPickerPalette {
    public ColorPickerDialog colorPickerDialog;
}
