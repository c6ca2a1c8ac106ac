/*
 * volatile makes a stop set on one thread visible to the thread running the loop.
 */
package signal;

/** A stop request that a running loop checks. */
public final class StopSignal {
    public volatile boolean stopped;
}
