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
 * Fetches the store's theme config (JSON with "layer_themes" and "themes") from the store server
 * and keeps it in the app's files; the store screens read it through getConfig(). A config that
 * differs from the kept one is announced with the installed-theme broadcast, on which the store
 * lists reload.
 */
public class ThemeConfigService extends Service {

    /** The kept config; throws when none has been fetched yet. */
    public static String getConfig() throws Exception {
        return read(AdStats.appContext);
    }

    private static File configFile(Context context) {
        return new File(context.getFilesDir(), "theme_config.json");
    }

    private static String read(Context context) throws IOException {
        try (BufferedSource in = Okio.buffer(Okio.source(configFile(context)))) {
            return in.readUtf8();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.welrovan.theme.ACTION_GET_THEME_CONFIG".equals(intent.getAction())) {
            String url = UrlHelper.baseUrl(this) + "theme_config.json";
            String[] fetched = new String[1];
            TaskRunner.runAsync(() -> {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        fetched[0] = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }, () -> {
                keep(fetched[0]);
                stopSelf(startId);
            });
        }
        return START_NOT_STICKY;
    }

    private void keep(String config) {
        String kept = null;
        try {
            kept = read(this);
        } catch (IOException ignored) {
        }
        if (config == null || config.equals(kept)) {
            return;
        }
        try (BufferedSink out = Okio.buffer(Okio.sink(configFile(this)))) {
            out.writeUtf8(config);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(getPackageName()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
