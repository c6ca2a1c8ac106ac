/*
 * Exposes the weather screen's URL, city, handler and views as public fields. requestWeather
 * fetches a URL's body with OkHttp, and updateWeather has an empty body.
 */
package com.weather.widget;

import android.os.Handler;
import android.view.View;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The weather screen: only what ControlRunnable's kind 2, ActionRunnable's kind 13 and TargetActionRunnable's kind 10 use. */
public class WidgetWeatherActivity {
    public String weatherUrl;
    /** The saved city. */
    public WeatherInfo location;
    /** Receives the loaded weather as message 105. */
    public Handler handler;
    public View refreshButton;
    public View popupView;
    public View loadingView;

    public void updateWeather() {
    }

    /** The body of the weather service's answer to url. */
    public static String requestWeather(String url) throws IOException {
        // execute blocks, so this must run off the main thread. try-with-resources closes the
        // response even when reading the body throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
