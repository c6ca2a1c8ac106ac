/*
 * Exposes the download button's styleable array so its attributes can be read by index.
 */
package lookup;

import com.welrovan.oreo.R;

/** Styleable attribute arrays of the app's own views. */
public final class Styleables {
    /** complete, downloaded and normal backgrounds, then the text color (indexes 0 to 3). */
    public static final int[] downLoadButton = R.styleable.DownLoadButton;

    private Styleables() {
    }
}
