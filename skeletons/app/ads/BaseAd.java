package app.ads;

import android.app.Activity;
import android.content.Context;

/** Skeleton of src/main/java/app/ads/BaseAd.java (see pom.xml): the members UiActionTask calls. */
public abstract class BaseAd {
    public abstract void load(Context context);

    public void show(Activity activity) {
    }
}
