/*
 * Holds what a setup call waits on; g must receive the setup result before the action can run.
 */
package shared;

import com.android.billingclient.api.g_2;

import billing.BillingManager;

/**
 * The billing connection's setup answer: an OK result marks the manager initialized and runs the
 * action that waited for the connection; any other result leaves both as they are.
 */
public final class SetupListener {
    public final BillingManager manager;
    public final Runnable action;
    public final boolean retry;

    public SetupListener(BillingManager manager, Runnable action, boolean retry) {
        this.manager = manager;
        this.action = action;
        this.retry = retry;
    }

    public final void g(g_2 result) {
        // A failed setup returns before any state changes, so this result never runs the action.
        if (result.a != 0) {
            return;
        }
        manager.initialized = true;
        // With a null action, the call only marks the manager ready.
        if (action != null) {
            action.run();
        }
    }
}
