/*
 * Checks the OkHttp clients against a StoreServer serving stubs/store-data. The client from
 * ImageGlobals.initHttpClient adds platform and device_model headers to requests and sets
 * Cache-Control on responses. Once the ConnectivityManager shadow reports no active network, that
 * client answers from its cache, or with 504 when nothing is cached. DecryptInterceptor is checked
 * only for passing through, unchanged, bodies it does not decrypt, and a 404.
 */
package com.lib.request.interceptor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Build;

import app.image.ImageGlobals;

import com.welrovan.theme.store.StoreTesting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A relative path, so it resolves against the working directory the tests run from.
     */
    private final File data = new File("stubs/store-data");
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Response get(OkHttpClient client, String path) throws IOException {
        return client.newCall(new Request.Builder().url(server.baseUrl + path).build()).execute();
    }

    @Test
    public void appClientSendsItsHeadersAndServesTheCacheOffline() throws Exception {
        OkHttpClient client = ImageGlobals.initHttpClient(app);
        byte[] image;
        try (Response online = get(client, "previews/Mint_1.png")) {
            image = online.body().bytes();
            // max-age=0 lets OkHttp store the response but treat it as stale at once. Only the
            // offline header's max-stale lets the copy be served later.
            assertEquals("public,max-age=0", online.header("Cache-Control"));
            // networkResponse().request() is the request as it went out after the interceptors, so
            // headers they added show there.
            assertEquals("android", online.networkResponse().request().header("platform"));
            assertEquals(Build.MODEL, online.networkResponse().request().header("device_model"));
        }

        // A null active network makes the client treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        try (Response offline = get(client, "previews/Mint_1.png")) {
            assertNull(offline.networkResponse());
            assertNotNull(offline.cacheResponse());
            // With no network response and a cache response, the body came from the cache.
            // max-stale=2592000 s accepts copies up to 30 days stale.
            assertEquals("public, only-if-cached, max-stale=2592000", offline.header("Cache-Control"));
            assertArrayEquals(image, offline.body().bytes());
        }
        try (Response uncached = get(client, "previews/Sky_1.png")) {
            // Sky_1.png was never fetched, so only-if-cached finds nothing and OkHttp itself
            // answers 504.
            assertEquals(504, uncached.code());
        }
    }

    @Test
    public void decryptInterceptorPassesOnWhatItDoesNotDecrypt() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DecryptInterceptor()).build();
        try (Response text = get(client, "notes.txt")) {
            assertEquals("text/plain", text.body().contentType().toString());
            // Plain text keeps both its content type and its body.
            assertEquals("Store notes\n", text.body().string());
        }
        try (Response image = get(client, "previews/Mint_1.png")) {
            // The image bytes must match the file on disk exactly.
            assertArrayEquals(Files.readAllBytes(new File(data, "previews/Mint_1.png").toPath()), image.body().bytes());
        }
        try (Response missing = get(client, "missing.txt")) {
            assertEquals(404, missing.code());
        }
    }
}
