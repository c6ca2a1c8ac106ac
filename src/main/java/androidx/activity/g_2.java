package androidx.activity;

/**
 * Merged by the shrinker into a library package: the app's own task. Kind 16 is DemoRenderController's
 * step after the unblurred demo (a_2 kind 6); the controller of the larger program holds nothing here
 * to run it on.
 */
public final class g_2 implements Runnable {
    public final Object a;
    public final int b;

    public g_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
