package rounded.corners.roundcorner;

import android.app.Activity;
import android.widget.CompoundButton;

/** Skeleton: only what ThemeChangeReceiver's corner case reads. */
public class MainActivity extends Activity {
    public CompoundButton enableCornerSwitch;
}
