/*
 * Turns the JSON of a weather answer into a WeatherInfo with Gson, matching fields to JSON keys by
 * name.
 */
package helpers;

import com.google.gson.Gson;
import com.weather.widget.WeatherInfo;

public final class ListUtil {
    private ListUtil() {
    }

    /** The weather in the JSON of a weather answer. */
    public static WeatherInfo parseWeather(String json) {
        return new Gson().fromJson(json, WeatherInfo.class);
    }
}
