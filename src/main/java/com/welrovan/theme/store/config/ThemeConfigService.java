/*
 * The store's JSON is kept in the app's files directory. On a start with the config action, the
 * server base url is read once, both files are fetched off the main thread into a shared two-slot
 * array, and a second step hands each slot to keep. After that, the service stops for that start
 * id. keep writes and broadcasts only when the fetched text is new, so an unchanged server causes
 * no reload.
 */
package com.welrovan.theme.store.config;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.android.billingclient.api.AdStats;
import com.welrovan.theme.UrlHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import util.TaskRunner;

/**
 * Fetches the store's theme config (JSON with "layer_themes" and "themes") and wallpaper list
 * from the store server and keeps them in the app's files; the store screens read them through
 * getConfig() and util.BitmapUtils.loadWallpaperJson(). A file that differs from the kept one is
 * announced, the config with the installed-theme broadcast and the wallpaper list with the online
 * wallpaper broadcast, on which the store lists reload.
 */
public class ThemeConfigService extends Service {

    /** The kept config; throws when none has been fetched yet. */
    public static String getConfig() throws Exception {
        // Reads through the application context kept in AdStats.appContext, so callers need no
        // Context of their own.
        return read(AdStats.appContext, "theme_config.json");
    }

    /** The kept file of that name. */
    public static String read(Context context, String name) throws IOException {
        // Okio.source on a missing file throws FileNotFoundException, an IOException, which is how
        // callers tell that nothing has been kept yet; the whole file is read as UTF-8.
        try (BufferedSource in = Okio.buffer(Okio.source(new File(context.getFilesDir(), name)))) {
            return in.readUtf8();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other start does nothing but return START_NOT_STICKY.
        if (intent != null && "com.welrovan.theme.ACTION_GET_THEME_CONFIG".equals(intent.getAction())) {
            String base = UrlHelper.baseUrl(this);
            // Locals used in lambdas must be effectively final, so the two results are passed from
            // the fetching lambda to the keeping one through this array's slots.
            String[] fetched = new String[2];
            TaskRunner.runAsync(() -> {
                fetched[0] = fetch(base + "theme_config.json");
                fetched[1] = fetch(base + "wallpaper_config.json");
            }, () -> {
                keep("theme_config.json", fetched[0], "com.welrovan.themeaction_installed_theme");
                keep("wallpaper_config.json", fetched[1], "com.welrovan.theme_WALLPAPER_ONLINE_ACTION");
                // stopSelf with this startId does not stop the service if a later start has
                // arrived in the meantime.
                stopSelf(startId);
            });
        }
        // Not sticky: a killed service is not recreated until the next explicit start.
        return START_NOT_STICKY;
    }

    /** The text at url, or null when it cannot be had. */
    public static String fetch(String url) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status gives null, the same as a network failure, so keep leaves the old
            // file in place.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes content under name in the files directory and broadcasts action, only when content is
     * non-null and differs from what is kept.
     */
    private void keep(String name, String content, String action) {
        String kept = null;
        try {
            kept = read(this, name);
        } catch (IOException ignored) {
        }
        // A null from a failed fetch never wipes the kept copy.
        if (content == null || content.equals(kept)) {
            return;
        }
        // Okio.sink on a File truncates it, so the new text replaces the old one completely.
        try (BufferedSink out = Okio.buffer(Okio.sink(new File(getFilesDir(), name)))) {
            out.writeUtf8(content);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write sends no broadcast, so listeners never reload a half-written file.
            return;
        }
        // setPackage limits delivery to this app's own receivers.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
