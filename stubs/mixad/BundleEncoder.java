package mixad;

import android.os.Bundle;

/** Stand-in for the ad-recommendation SDK's request encoder: the request as plain text. */
public final class BundleEncoder {
    public static byte[] encode(Bundle request) {
        return request.toString().getBytes();
    }
}
