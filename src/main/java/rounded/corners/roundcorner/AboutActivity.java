package rounded.corners.roundcorner;

import android.app.Activity;

/** The about screen of the larger program: only what OnClickDispatcher kind 3 uses. */
public class AboutActivity extends Activity {
}
