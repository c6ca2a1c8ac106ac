/*
 * Static view helpers for setting an image resource, layout size, click listener and id, plus a
 * name lookup for numbered stages.
 */
package app.image.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weather.widget.ClickListener;

import image.ImageSpec;

public abstract class ViewUtils {
    public static void setImageFromResource(ImageSpec imageSpec, ImageView imageView) {
        // A resource id of 0 is skipped, leaving the ImageView's current image in place.
        if (imageSpec.getResId() != 0) {
            imageView.setImageResource(imageSpec.getResId());
        }
    }

    public static void configureView(int w, int h, View v, ClickListener listener, int id) {
        v.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        v.setOnClickListener(listener);
        v.setId(id);
    }

    /**
     * Unlike configureView, this also sets the horizontal scale and leaves the view id unchanged.
     */
    public static void configureScaledView(View v, float scale, int w, int h, ClickListener listener) {
        v.setScaleX(scale);
        v.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        v.setOnClickListener(listener);
    }

    /**
     * Maps 1 through 6 to stage names; any other value, including 0, returns the string "null"
     * rather than a null reference.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
