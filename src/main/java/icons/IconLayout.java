/*
 * A changeable scale plus a fixed size, shape and style that describe how an icon is fitted; flags
 * starts at zero.
 */
package icons;

/** How an icon sits in its shape. */
public final class IconLayout {
    public float scale;
    public final int width;
    public final int height;
    public final IconShape shape;
    public final int style;
    public int flags;

    public IconLayout(float scale, int width, int height, IconShape shape, int style) {
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.style = style;
    }
}
