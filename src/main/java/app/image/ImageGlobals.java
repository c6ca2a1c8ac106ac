package app.image;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public abstract class ImageGlobals {
    /** The app's HTTP client; Glide loads through it (ImageGlideModule), so each download reports its progress. */
    public static OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
    /**
     * Single calls are synchronized. Iterating still needs a lock on the map itself.
     */
    public static final Map listenersByUrl =
            Collections.synchronizedMap(new HashMap<>());
    /**
     * One instance is shared by every ProgressResponseBody that ProgressInterceptor creates.
     */
    public static final androidx.constraintlayout.core.state.c_2 progressListener =
            new androidx.constraintlayout.core.state.c_2(3);
}
