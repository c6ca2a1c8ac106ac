/*
 * Two constants, compared by identity, for shapes that are treated separately.
 */
package icons;

/** Icon shapes with their own treatment. */
public enum IconShape {
    COLOR_LAUNCHER,
    WHATSAPP
}
