/*
 * For kind 29, registers target as an observer of the whole process's lifecycle through
 * ProcessLifecycleOwner, so it receives app-wide start and stop events.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Runnable merged by the shrinker, picked by kind. Kind 29 lets the app-open slot follow the
 * app's foreground and background.
 */
public final class ProcessObserverRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ProcessObserverRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. For kind 29, target must be a LifecycleObserver, and run
        // must execute on the main thread, as LifecycleRegistry.addObserver requires.
        switch (kind) {
            case 29:
                ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) target);
                break;
        }
    }
}
