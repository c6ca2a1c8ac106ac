package shared;

/** Stand-in for Play Billing's client options (pending-purchase support), under its shrunk name. */
public final class ClientOptions {
    public ClientOptions(int flags) {
    }
}
