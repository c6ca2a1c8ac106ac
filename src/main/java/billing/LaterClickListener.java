/*
 * Logs a later choice on the rating prompt under the first-time or other-time event name, chosen
 * by the flag given at construction.
 */
package billing;

import android.view.View;

import com.oreo.launcher.Launcher;
import com.oreo.launcher.util.Themes;

public final class LaterClickListener implements View.OnClickListener {
   public final boolean firstTime;
   public final Launcher launcher;

   @Override
   public final void onClick(View view) {
      if(this.firstTime) {
         Themes.onEvent(this.launcher, "new_rating_free_prime_first_time_p", "later");
      } else {
         Themes.onEvent(this.launcher, "new_rating_free_prime_other_time_p", "later");
      }

   }

   public LaterClickListener(Launcher launcher, boolean firstTime) {
      this.firstTime = firstTime;
      this.launcher = launcher;
   }
}
