/*
 * Helpers for the store tests. serve starts a StoreServer over a folder and saves its base URL as
 * store_base_url in the default shared preferences, so it has to run before any store screen is
 * built. settle takes turns running queued service starts, idling the paused main looper and
 * sleeping, until a condition holds, and fails the test if a minute passes first.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

/** Test support: the store server stand-in, and letting the app's threads and services run. */
public final class StoreTesting {
    private StoreTesting() {
    }

    /** Serves folder on loopback and points the app's store_base_url setting at it. */
    public static StoreServer serve(File folder) throws Exception {
        StoreServer server = StoreServer.start(folder);
        // commit writes synchronously, so the URL is stored before this method returns.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("store_base_url", server.baseUrl).commit();
        return server;
    }

    /** Runs the services the app started, the main looper and its background threads until done holds (a minute at most). */
    public static void settle(BooleanSupplier done) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            // Real background threads need wall-clock time; idling the looper alone would not let
            // them finish.
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the services the app started, as Android would. */
    public static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        // Robolectric records started services without running them; this drains that queue,
        // including services started by the ones it runs.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            // The service class comes from the intent's component, so only explicit intents can be
            // run here; each gets create and then onStartCommand with flags 0 and start id 1.
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
    }
}
