package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;

import httpheaders.HeadersBuilder;

import http.Chain;
import http.Interceptor;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBuilder;

import httpchain.RealInterceptorChain;

public class NetInterceptor implements Interceptor {

    public final Context context;

    public NetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        // Every request gets the platform and device_model headers.
        RequestBuilder requestBuilder = new RequestBuilder(request);
        ((HeadersBuilder) requestBuilder.headers).set("platform", "android");
        ((HeadersBuilder) requestBuilder.headers).set("device_model", Build.MODEL);
        Response response = realChain.proceed(requestBuilder.build());

        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            ResponseBuilder builder = new ResponseBuilder(response);
            builder.headers.removeAll("Pragma");
            builder.headers.set("Cache-Control", "public,max-age=0");
            return builder.build();
        }
        return response;
    }
}
