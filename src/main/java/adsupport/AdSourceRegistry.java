/*
 * A process-wide static list, filled and then sorted once by AdSlots.start.
 */
package adsupport;

import java.util.ArrayList;

/** The interstitial slots of each ad source, the default source first. */
public final class AdSourceRegistry {
    public static final ArrayList sources = new ArrayList();
}
