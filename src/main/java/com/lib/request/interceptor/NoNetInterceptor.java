package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import httpheaders.HeadersBuilder;

import http.CacheControl;
import http.Chain;
import http.Interceptor;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBuilder;

import httpchain.RealInterceptorChain;

public class NoNetInterceptor implements Interceptor {

    public final Context context;

    public NoNetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // A missing ConnectivityManager or active network counts as offline.
        boolean isConnected = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                isConnected = networkInfo.isConnected();
            }
        }

        Request request = realChain.request;
        if (!isConnected) {
            // Offline: serve only from the cache.
            RequestBuilder requestBuilder = new RequestBuilder(request);
            String cacheControl = CacheControl.CACHE_ONLY.toString();
            if (cacheControl.isEmpty()) {
                ((HeadersBuilder) requestBuilder.headers).removeAll("Cache-Control");
            } else {
                ((HeadersBuilder) requestBuilder.headers).set("Cache-Control", cacheControl);
            }
            Response response = realChain.proceed(requestBuilder.build());
            ResponseBuilder builder = new ResponseBuilder(response);
            // max-stale is 60*60*24*30 = 2,592,000 seconds, so cached copies up to 30 days stale
            // stay usable.
            builder.headers.set("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30);
            builder.headers.removeAll("Pragma");
            return builder.build();
        } else {
            // Online requests pass through with no header changes.
            Response response = realChain.proceed(request);
            return response;
        }
    }
}
