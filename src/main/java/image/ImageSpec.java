/*
 * A single accessor, so any image type can offer a resource id.
 */
package image;

/** An image given as a drawable resource; 0 when there is none. */
public interface ImageSpec {
    int getResId();
}
