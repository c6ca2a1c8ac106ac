package mixad;

/** Stand-in for the ad-recommendation SDK's settings: its init flag. */
public final class AdConfig {
    public static int initFlag;
}
