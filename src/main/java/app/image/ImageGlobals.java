package app.image;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

import k7.k0_2;

public abstract class ImageGlobals {
    public static k0_2 httpClient;
    /**
     * Single calls are synchronized. Iterating still needs a lock on the map itself.
     */
    public static final Map listenersByUrl =
            DesugarCollections.synchronizedMap(new HashMap<>());
    /**
     * One instance is shared by every ProgressResponseBody that ProgressInterceptor creates.
     */
    public static final androidx.constraintlayout.core.state.c_2 progressListener =
            new androidx.constraintlayout.core.state.c_2(3);
}
