package app.usetime;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.application.usetime.PermissionHelperActivity;

import java.util.TimerTask;

/**
 * Runs on a Timer thread; each run checks usage access once and counts one attempt.
 */
public final class UsageCheckTask extends TimerTask {
    public final PermissionHelperActivity activity;
    public UsageCheckTask(PermissionHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Usage access granted: stop checking and restart the activity with the finish action
        if (((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), activity.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
            activity.cancelTimer();
            // Gives this Timer thread a Looper before starting the activity; prepare throws if the
            // thread already has one.
            Looper.prepare();
            try {
                Intent intent = new Intent();
                intent.putExtra("action", "action_finis_self");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(activity, activity.getClass());
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs what the start queued on this thread's Looper, which is quit first, so the loop
            // then ends and the Timer thread is released.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
        // Give up once the check limit is exceeded
        int n = activity.checkCount + 1;
        activity.checkCount = n;
        // With a limit of 3, runs 1 to 3 keep the timer going and run 4 cancels it.
        if (n <= activity.maxCheckCount) return;
        activity.cancelTimer();
    }

}
