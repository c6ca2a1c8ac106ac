/*
 * Checks connectivity before each request. Online requests pass through untouched. Offline ones
 * are forced to the cache, and their responses are rewritten to allow a stale copy up to thirty
 * days old.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NoNetInterceptor implements Interceptor {

    public final Context context;

    public NoNetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Stays false when the service or active network is missing, so those cases count as
        // offline.
        boolean isConnected = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                isConnected = networkInfo.isConnected();
            }
        }

        Request request = chain.request();
        if (!isConnected) {
            // Offline: serve only from the cache.
            Request.Builder requestBuilder = request.newBuilder();
            // FORCE_CACHE asks for only-if-cached with unlimited staleness. If the cache holds no
            // usable entry, OkHttp answers with a 504 response rather than using the network.
            String cacheControl = CacheControl.FORCE_CACHE.toString();
            if (cacheControl.isEmpty()) {
                requestBuilder.removeHeader("Cache-Control");
            } else {
                requestBuilder.header("Cache-Control", cacheControl);
            }
            Response response = chain.proceed(requestBuilder.build());
            Response.Builder builder = response.newBuilder();
            // 60 * 60 * 24 * 30 = 2592000 seconds, which is thirty days.
            builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30);
            builder.removeHeader("Pragma");
            return builder.build();
        } else {
            return chain.proceed(request);
        }
    }
}
