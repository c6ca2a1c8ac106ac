package com.unity3d.ironsourceads.interstitial;

import com.ironsource.dn;

/** Stand-in for the IronSource (Unity LevelPlay) interstitial loader: it has no fill. */
public final class InterstitialAdLoader {
    public static void b(dn request) {
    }
}
