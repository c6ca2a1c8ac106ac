/*
 * Robolectric test of the live wallpaper services. Each Xperia service is given a background path
 * saved through ToastUtil.save under its own key, and its engine's WallpaperApplicationListener
 * carries that path and a fixed effect. The wave service's engine uses its core as the listener.
 * While that service is listed as running, ToastUtil.setRippleWallpaper reaches the core by
 * broadcast, and once the service is destroyed it no longer does.
 */
package com.welrovan.theme.store.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.welrovan.theme.store.livewallpaper.wave.WaveLiveWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import effectengine.WallpaperApplicationListener;
import util.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void xperiaServicesTakeTheirSavedBackgroundAndTheWaveServiceChangesOnItsBroadcastUntilDestroyed() {
        Class[] services = {XperiaZ01WallpaperServices.class, XperiaZ02WallpaperServices.class, XperiaZ03WallpaperServices.class};
        // Expected effect for each service, in the same order as services.
        String[] effects = {"5", "2", "3"};
        for (int i = 0; i < 3; i++) {
            // Keys run from 01 to 03 while files run from z0 to z2, so the first service reads
            // z0.jpg.
            ToastUtil.save(app, "xpzria0" + (i + 1) + "_wallpaper_background_path", "z" + i + ".jpg");
            AndroidLiveWallpaperService service = (AndroidLiveWallpaperService) Robolectric.buildService(services[i]).create().get();
            // The listener is read only after onCreateEngine has run.
            service.onCreateEngine();
            WallpaperApplicationListener listener = (WallpaperApplicationListener) service.listener;
            assertEquals("z" + i + ".jpg", listener.config.backgroundPath);
            assertEquals(effects[i], listener.config.effect);
        }

        ServiceController<WaveLiveWallpaperService> controller = Robolectric.buildService(WaveLiveWallpaperService.class).create();
        WaveLiveWallpaperService wave = controller.get();
        wave.onCreateEngine();
        // The same object, so the paths set on core below are the listener's.
        assertEquals(wave.core, wave.listener);
        // with the wave wallpaper running, a new ripple reaches it by broadcast
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, WaveLiveWallpaperService.class);
        // With the wave service listed as running, no activity is started, and the new paths
        // arrive by broadcast, delivered on idle.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ToastUtil.setRippleWallpaper(activity, "sea.png", "sea_mask.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("sea.png", wave.core.backgroundPath);
        assertEquals("sea_mask.png", wave.core.maskPath);

        controller.destroy();
        // After destroy the same call leaves the core on sea.png, even though the service is still
        // listed as running.
        ToastUtil.setRippleWallpaper(activity, "lake.png", "lake_mask.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sea.png", wave.core.backgroundPath);
    }
}
