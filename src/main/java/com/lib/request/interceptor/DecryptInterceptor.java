/*
 * Rewrites successful OkHttp responses that have a body and a content type, and passes all others
 * through unchanged. When the request URL ends in ".arar", the response gets a "zip_password"
 * header built from the first ten body bytes. Otherwise, a body whose top-level media type is text
 * is read whole, run through TestSecConverter.decrypt and replaced. Any exception during that work
 * returns the original response.
 */
package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class DecryptInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        if (originalResponse.isSuccessful() && originalResponse.body() != null) {
            try {
                ResponseBody responseBody = originalResponse.body();
                BufferedSource source = responseBody.source();
                MediaType mediaType = responseBody.contentType();
                if (mediaType != null) {
                    HttpUrl httpUrl = request.url();
                    final URL url;
                    try {
                        url = new URL(httpUrl.toString());
                    } catch (MalformedURLException e) {
                        // The outer catch also catches this RuntimeException, so a malformed URL
                        // ends with the original response being returned.
                        throw new RuntimeException(e);
                    }
                    String urlString = url.toString();
                    if (urlString.endsWith(".arar")) {
                        // Buffers up to 8192 bytes so the ten-byte read below can be served from
                        // memory.
                        source.request(8192L);
                        InputStream inputStream = source.inputStream();
                        // The first ten bytes hold the bit-inverted archive password.
                        byte[] bytes = new byte[10];
                        // The returned response keeps this same body, so whoever reads it next
                        // starts after the bytes consumed here.
                        inputStream.read(bytes);
                        byte b;
                        for (int i = 0; i < 10; i++) {
                            b = bytes[i];
                            // XOR with all ones flips every bit; for example 0x0F becomes 0xF0
                            // once narrowed back to a byte.
                            bytes[i] = (byte) (b ^ 0xFFFFFFFF);
                        }
                        // Decoded with the platform default charset.
                        String pass = new String(bytes);
                        Response.Builder builder = originalResponse.newBuilder();
                        builder.addHeader("zip_password", pass);
                        return builder.build();
                    }
                    // Only the top-level type is compared, so text/plain or text/html qualify
                    // while application/json does not.
                    if (TextUtils.equals("text", mediaType.type())) {
                        // Pulls the entire body into the buffer before readByteArray copies it
                        // out.
                        source.request(Long.MAX_VALUE);
                        byte[] bytes = source.readByteArray();
                        byte[] newBytes = null;
                        try {
                            newBytes = TestSecConverter.decrypt(bytes);
                        } catch (Exception ignored) {
                        }
                        // If decryption gives null or fails, the bytes already read go into a fresh
                        // body, because the original source has been consumed.
                        if (newBytes != null) {
                            ResponseBody body = ResponseBody.create(mediaType, newBytes);
                            Response.Builder builder = originalResponse.newBuilder();
                            builder.body(body);
                            return builder.build();
                        } else {
                            Response.Builder builder = originalResponse.newBuilder();
                            builder.body(ResponseBody.create(mediaType, bytes));
                            return builder.build();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure falls back to the original response.
            }
        }
        return originalResponse;
    }
}
