/*
 * Walks the usage-access flow and then the list it leads to. While the usage-stats app op is
 * ignored, AppsDetailActivity finishes and starts PermissionHelperActivity. That helper opens the
 * usage-access settings and starts a Timer thread that checks the op. Once the op is allowed, that
 * thread restarts the helper with the "action_finis_self" extra and ends; the restarted helper
 * finishes and reopens AppsDetailActivity. The second half installs two packages, records resume
 * and pause events through the UsageStatsManager shadow, and checks the ranked rows.
 */
package com.example.application.usetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTimeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void waitsForUsageAccessThenListsTodaysApps() throws Exception {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode("android:get_usage_stats", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        AppsDetailActivity refused = Robolectric.buildActivity(AppsDetailActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        Intent helper = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionHelperActivity.class.getName(), helper.getComponent().getClassName());

        // Snapshot of the live threads before the helper starts, so its Timer thread can be found
        // as the new thread whose name starts with "Timer".
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        Robolectric.buildActivity(PermissionHelperActivity.class, helper).setup();
        Thread timer = Thread.getAllStackTraces().keySet().stream().filter(thread -> !threads.contains(thread) && thread.getName().startsWith("Timer")).findFirst().get();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Gives the checking thread time to run while access is still refused; it must start
        // nothing in that window.
        Thread.sleep(1500);
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        shadowOf(ops).setMode("android:get_usage_stats", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent reopen = null;
        // The reopen intent is started from the timer thread, not the main looper, so this polls
        // every 100 ms for up to a minute.
        for (long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(1); reopen == null && System.nanoTime() < deadline; ) {
            Thread.sleep(100);
            reopen = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("action_finis_self", reopen.getStringExtra("action"));
        // the checking thread ends once it has reopened the screen
        timer.join(10_000);
        assertFalse(timer.isAlive());
        PermissionHelperActivity reopened = Robolectric.buildActivity(PermissionHelperActivity.class, reopen).setup().get();
        assertTrue(reopened.isFinishing());
        // The restarted helper hands back to the detail screen as its last act.
        assertEquals(AppsDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // two apps used today: "Maps" three times for 2 min in all (resumed last), "Mail" once for 1.5 min
        install("com.example.maps", "Maps");
        install("com.example.mail", "Mail");
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        use(usage, "com.example.mail", now - 600_000, 90_000);
        use(usage, "com.example.maps", now - 500_000, 60_000);
        use(usage, "com.example.maps", now - 300_000, 30_000);
        use(usage, "com.example.maps", now - 100_000, 30_000);
        // listed in a time zone where it is now noon, so that the last ten minutes are today at any hour
        TimeZone zone = TimeZone.getDefault();
        // The offset is noon minus the current UTC time of day. For example, at 18:00 UTC now %
        // 86_400_000 is 64_800_000, giving -21_600_000 (UTC−6), where it is 12:00. Every event
        // from the last 600 000 ms then falls after local midnight. The default zone is restored
        // in finally so later tests see the original one.
        TimeZone.setDefault(new SimpleTimeZone((int) (43_200_000L - now % 86_400_000L), "noon"));
        AppsDetailActivity detail;
        try {
            detail = Robolectric.buildActivity(AppsDetailActivity.class).setup().get();
        } finally {
            TimeZone.setDefault(zone);
        }
        // The RecyclerView is the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Maps leads on both count and total time. Its 120 s shows as " 2 min" and Mail's 90 s as
        // " 1 min", so partial minutes are dropped. Count and minutes text carry a leading space.
        assertRow(list, 0, "1", "Maps", " 3", " 2 min");
        assertRow(list, 1, "2", "Mail", " 1", " 1 min");
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Each call records one session: a RESUMED event at from and a PAUSED event length ms later.
     * For example, Mail's call covers 90 000 ms.
     */
    private static void use(UsageStatsManager usage, String pkg, long from, long length) {
        shadowOf(usage).addEvent(pkg, from, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usage).addEvent(pkg, from + length, UsageEvents.Event.ACTIVITY_PAUSED);
    }

    /**
     * Reads the four text fields of one laid-out row by position.
     */
    private static void assertRow(RecyclerView list, int position, String rank, String name, String count, String minutes) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(rank, ((TextView) row.findViewById(R.id.used_time_index)).getText().toString());
        assertEquals(name, ((TextView) row.findViewById(R.id.used_time_name)).getText().toString());
        assertEquals(count, ((TextView) row.findViewById(R.id.used_time_count)).getText().toString());
        assertEquals(minutes, ((TextView) row.findViewById(R.id.used_time_minutes)).getText().toString());
    }
}
