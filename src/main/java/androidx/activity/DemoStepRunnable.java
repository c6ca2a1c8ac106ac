/*
 * Holds a target and a kind for one task. TargetActionRunnable kind 6 posts one, with its
 * DemoRenderController and kind 16, on the controller's handler 6000 ms after unblurring.
 */
package androidx.activity;

/**
 * Merged by the shrinker into a library package: the app's own task. Kind 16 is DemoRenderController's
 * step after the unblurred demo (TargetActionRunnable kind 6); the controller of the larger program holds nothing here
 * to run it on.
 */
public final class DemoStepRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DemoStepRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
