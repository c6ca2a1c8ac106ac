/*
 * Cropper geometry source: a scale for a size and padding, and an offset.
 */
package crop;

import android.graphics.Point;
import android.graphics.RectF;

/** The scale and horizontal offset at which the wallpaper picker's cropper shows an image. */
public interface CropScaleProvider {
    float getScale(Point size, RectF paddingRect);

    float getOffset();
}
