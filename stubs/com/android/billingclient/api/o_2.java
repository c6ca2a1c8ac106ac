package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase (shrunk name): original JSON, signature, parsed JSON. */
public final class o_2 {
    public final String a;
    public final String b;
    public final JSONObject c;

    public o_2(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }
}
