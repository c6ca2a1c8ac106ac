/*
 * Asks for usage access without waiting for a result callback. It opens the settings screen and
 * starts a repeating timer task that is handed this activity. A relaunch carrying the action extra
 * instead makes this screen pass straight through to AppsDetailActivity.
 */
package com.example.application.usetime;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.Timer;

import app.usetime.UsageCheckTask;

/**
 * Asks for usage access: opens its settings and checks once a second (at most maxCheckCount
 * times) until it is granted; UsageCheckTask then reopens this screen with the action
 * "action_finis_self", which shows the apps used today and finishes.
 */
public class PermissionHelperActivity extends Activity {
    public int checkCount;
    public int maxCheckCount = 120;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The relaunch path skips the tip, the settings and the timer, so no second timer is
        // started.
        if ("action_finis_self".equals(getIntent().getStringExtra("action"))) {
            startActivity(new Intent(this, AppsDetailActivity.class));
            finish();
            return;
        }
        TextView tip = new TextView(this);
        tip.setText(R.string.usage_access_tip);
        setContentView(tip);
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        // a daemon thread: UsageCheckTask keeps it in Looper.loop() once access is granted
        timer = new Timer(true);
        // First run after 1000 ms, then one every 1000 ms.
        timer.schedule(new UsageCheckTask(this), 1000, 1000);
    }

    public void cancelTimer() {
        // Valid only after onCreate took the settings path, which is the only place timer is
        // created.
        timer.cancel();
    }

    /** Whether this app may read the usage stats. */
    public static boolean hasUsageAccess(Context context) {
        // checkOpNoThrow reports the mode instead of throwing. Only MODE_ALLOWED counts, so a
        // default or any other mode reads as no access.
        return ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(
                "android:get_usage_stats", Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
