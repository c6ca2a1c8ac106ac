/*
 * A holder for one static method; the private constructor prevents instances.
 */
package com.lib.request;

/**
 * Decrypts the server's encrypted text bodies for DecryptInterceptor. The program hides this cipher
 * from a reader, and it is not rebuilt here: no body is decrypted, so decrypt answers null and the
 * interceptor keeps the body as received.
 */
public final class TestSecConverter {
    private TestSecConverter() {
    }

    /** The plain bytes of data, or null when they cannot be had. */
    public static byte[] decrypt(byte[] data) {
        // Callers must treat null as no result, distinct from an empty array.
        return null;
    }
}
