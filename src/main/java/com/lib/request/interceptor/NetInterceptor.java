package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {

    public final Context context;

    public NetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // header() replaces any existing value of that name rather than adding a second one.
        requestBuilder.header("platform", "android");
        requestBuilder.header("device_model", Build.MODEL);
        Response response = chain.proceed(requestBuilder.build());

        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            Response.Builder builder = response.newBuilder();
            builder.removeHeader("Pragma");
            builder.header("Cache-Control", "public,max-age=0");
            return builder.build();
        }
        // With no active network, or one that is not available, the response passes through
        // unchanged.
        return response;
    }
}
