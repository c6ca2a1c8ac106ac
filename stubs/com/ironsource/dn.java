package com.ironsource;

/** Stand-in for an IronSource SDK internal (shrunk name): an interstitial ad request. */
public final class dn {
}
