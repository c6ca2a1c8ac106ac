/*
 * Opens the rating flow, records the click time in BitmapUtils.lastRateTime, then logs a go_rating
 * event under the first-time or other-time name.
 */
package billing;

import android.view.View;

import com.oreo.launcher.Launcher;
import com.oreo.launcher.setting.fragment.AboutPreFragment;
import com.oreo.launcher.util.Themes;

import graphics.BitmapUtils;

public final class RateClickListener implements View.OnClickListener {
   public final Launcher launcher;
   public final boolean firstTime;

    @Override
    public final void onClick(View view) {
        AboutPreFragment.rate(this.launcher);
        // Stored as epoch milliseconds from System.currentTimeMillis.
        BitmapUtils.lastRateTime = System.currentTimeMillis();
        if(this.firstTime) {
            Themes.onEvent(this.launcher, "new_rating_free_prime_first_time_p", "go_rating");
            return;
        }
        Themes.onEvent(this.launcher, "new_rating_free_prime_other_time_p", "go_rating");
    }

   public RateClickListener(Launcher launcher, boolean firstTime) {
      this.launcher = launcher;
      this.firstTime = firstTime;
   }
}
