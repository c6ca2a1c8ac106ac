package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import shared.BillingQuery;
import shared.ClientOptions;

/**
 * Stand-in for the Play Billing client (the library's BillingClientImpl under its shrunk name).
 * Billing is a store service that is not rebuilt here: with no Play service to bind, the client
 * never becomes ready, and every request answers as a disconnected client does, with no products
 * and no purchases.
 */
public class b {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b = "stand-in";
    public l0_2 d;
    public final Context e;
    public Object g;
    public d0_2 h;
    public boolean n;
    public ExecutorService B;

    /**
     * Ignores the options and the listener, unlike the library, which keeps the listener for
     * purchase updates.
     */
    public b(ClientOptions options, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
    }

    /** isReady */
    public boolean b() {
        return a == 2 && g != null;
    }

    /** isFeatureSupported */
    public g_2 a(String feature) {
        return i();
    }

    /** launchBillingFlow */
    public g_2 c(Activity activity, f_2 params) {
        return i();
    }

    /** queryProductDetailsAsync */
    public void d(BillingQuery params, n_2 listener) {
        listener.b(i(), new ArrayList());
    }

    /** querySkuDetailsAsync */
    public void f(v_2 params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(i(), null);
    }

    public Handler g() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result a request gets in the current state. */
    public g_2 i() {
        return b() ? g0_2.k : g0_2.l;
    }

    /**
     * Runs nothing and returns null, where the library runs the call on its executor and returns
     * its Future.
     */
    public Future j(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** Logs a failed request; the stand-in keeps no log. */
    public void k(Object log) {
    }

    /** Logs a request; the stand-in keeps no log. */
    public void l(Object log) {
    }
}
