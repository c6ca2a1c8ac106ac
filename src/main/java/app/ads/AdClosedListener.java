/*
 * Single-method callback, so a lambda can implement it. It receives no details about the ad.
 */
package app.ads;

/** Told when a full-screen ad closes. */
public interface AdClosedListener {
    void onAdClosed();
}
