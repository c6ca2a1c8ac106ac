package tasks;

import com.android.billingclient.api.b;

/** Stand-in for Play Billing's request-timeout action (shrunk name); no request is sent here. */
public final class TimeoutAction implements Runnable {
    public TimeoutAction(int operation, b client, Object listener) {
    }

    @Override
    public void run() {
    }
}
