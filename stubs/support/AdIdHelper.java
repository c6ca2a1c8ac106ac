package support;

import android.content.Context;

/** Stand-in for the advertising-id lookup of Google Play services: no id here. */
public final class AdIdHelper {
    /**
     * Never looks up the id, unlike Play services.
     */
    public static String getAdvertisingId(Context context) {
        return "";
    }
}
