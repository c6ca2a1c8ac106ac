package mixad;

import java.io.IOException;

/**
 * Stand-in for the ad-recommendation server, an ad service that is not rebuilt here: it
 * recommends nothing.
 */
public final class PayloadSender {
    public static String send(byte[] payload) throws IOException {
        return null;
    }
}
