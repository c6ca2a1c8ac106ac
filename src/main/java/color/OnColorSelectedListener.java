/*
 * Single-method callback through which a chosen colour is delivered as an int.
 */
package color;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
