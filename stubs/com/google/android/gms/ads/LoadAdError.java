package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError. The ad service is not rebuilt here, so
 * every load ends with {@link #noFill()}.
 */
public class LoadAdError extends AdError {
    /**
     * Drops responseInfo, which the library's error keeps.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        super(code, message, domain, cause);
    }

    /** ERROR_CODE_NO_FILL */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null);
    }
}
