/*
 * Dialog fragment that keeps the current colour and the palette as public fields. Its static
 * custom-colour entry point takes the activity, colour, palette and callback, but its body is
 * empty.
 */
package colorpicker;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

/** The larger program's colour picker dialog: only what OnClickDispatcher kind 11 uses. */
public class ColorPickerDialog extends DialogFragment {
    public int selectedColor;
    public int[] colors;

    /** The larger program's custom colour dialog, which this app doesn't have. */
    public static void showCustomColorDialog(Activity activity, int selectedColor, int[] colors, ColorPickedCallback callback) {
    }
}
