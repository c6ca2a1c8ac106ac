package app.image;

import android.content.Context;

import com.lib.request.interceptor.NetInterceptor;
import com.lib.request.interceptor.NoNetInterceptor;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class ImageGlobals {
    /** The app's HTTP client, built by initHttpClient; Glide loads through it (ImageGlideModule). */
    public static OkHttpClient httpClient;
    /**
     * Single calls are synchronized. Iterating still needs a lock on the map itself.
     */
    public static final Map listenersByUrl =
            Collections.synchronizedMap(new HashMap<>());
    /**
     * One instance is shared by every ProgressResponseBody that ProgressInterceptor creates.
     */
    public static final androidx.constraintlayout.core.state.DownloadProgressListener progressListener =
            new androidx.constraintlayout.core.state.DownloadProgressListener(3);

    /**
     * Builds httpClient for the app: each download reports its progress, requests carry the app's
     * headers, and responses are cached, online revalidated and offline served from the cache.
     */
    public static OkHttpClient initHttpClient(Context context) {
        Context app = context.getApplicationContext();
        httpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(app.getCacheDir(), "http"), 10L * 1024 * 1024))
                .addInterceptor(new ProgressInterceptor())
                .addInterceptor(new NoNetInterceptor(app))
                .addNetworkInterceptor(new NetInterceptor(app))
                .build();
        return httpClient;
    }
}
