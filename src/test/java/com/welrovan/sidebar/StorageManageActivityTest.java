/*
 * Checks StorageManageActivity against planted StatFs figures for the data directory and a
 * resolvable storage-settings activity. It verifies the used/free text, the circle's level and the
 * installed-app count. Two controls must open the settings for result with request code 1, and the
 * third must start nothing and toast "unsupport". After a result comes back, storage and package
 * changes made meanwhile must show, and the toolbar arrow must finish the activity.
 */
package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageButton;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.StoreTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StorageManageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits for the loader, then checks the used / free text, the circle's level and the app count. */
    private void assertFigures(StorageManageActivity activity, String used, String free, int level, int apps) throws Exception {
        String text = app.getString(R.string.storage_used_free, used, free);
        StoreTesting.settle(() -> activity.availableSpaceText.getText().toString().equals(text));
        assertEquals(level, activity.storageCircleDrawable.getLevel());
        assertEquals(app.getString(R.string.storage_installed_apps, apps), activity.installedAppText.getText().toString());
    }

    @Test
    public void showsTheFiguresOpensTheSettingsOrSaysUnsupportedAndRefreshesOnReturn() throws Exception {
        // 4096-byte blocks: 16 GB, 4 GB of them available
        String data = Environment.getDataDirectory().getPath();
        ShadowStatFs.registerStats(data, 4194304, 1048576, 1048576);
        // The expected count is whatever Robolectric's package manager already reports, rather
        // than a fixed number.
        int apps = app.getPackageManager().getInstalledApplications(0).size();
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "StorageSettings";
        // A handler is registered for the storage-settings action so that the intent resolves in
        // this environment.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), settings);

        StorageManageActivity activity = Robolectric.buildActivity(StorageManageActivity.class).setup().get();
        assertFigures(activity, "12.0 GB", "4.0 GB", 7500, apps);

        ShadowActivity shadow = shadowOf(activity);
        // started is kept outside the loop so that the later receiveResult can answer the last
        // request.
        ShadowActivity.IntentForResult started = null;
        for (int id : new int[] {R.id.sidebar_circle_view, R.id.sidebar_clean_garbage}) {
            activity.findViewById(id).performClick();
            started = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, started.intent.getAction());
            assertEquals(1, started.requestCode);
        }
        activity.findViewById(R.id.sidebar_uninstalled_app).performClick();
        // A null here means the third control started no activity at all.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.unsupport), ShadowToast.getTextOfLatestToast());

        // back from the settings with 8 GB freed and one more app
        ShadowStatFs.registerStats(data, 4194304, 2097152, 2097152);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        // The result is RESULT_CANCELED with no data, so the figures must reload whatever the
        // settings screen returns.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFigures(activity, "8.0 GB", "8.0 GB", 5000, apps + 1);

        // the toolbar's back arrow
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
