/*
 * Holds only the dialog reference, set at construction and never reassigned.
 */
package colorpicker;

/** Hands a custom colour back to its colour picker dialog. */
public class ColorPickedCallback {
    public final ColorPickerDialog dialog;

    public ColorPickedCallback(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }
}
