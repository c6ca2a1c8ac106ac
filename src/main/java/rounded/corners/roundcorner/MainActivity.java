/*
 * The rounded corners screen, exposing its enable switch for other code to read.
 */
package rounded.corners.roundcorner;

import android.app.Activity;
import android.widget.CompoundButton;

/** The rounded corners screen: only what ThemeChangeReceiver's corner case reads. */
public class MainActivity extends Activity {
    public CompoundButton enableCornerSwitch;
}
