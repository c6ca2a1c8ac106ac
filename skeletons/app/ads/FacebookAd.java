package app.ads;

import android.content.Context;

/** Skeleton of src/main/java/app/ads/FacebookAd.java (see pom.xml): the load ControlRunnable's kind 7 calls. */
public final class FacebookAd {
    public void load(Context context) {
    }
}
