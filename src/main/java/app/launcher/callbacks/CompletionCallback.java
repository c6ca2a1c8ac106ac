/*
 * A TaskRunner callback that broadcasts the package-scoped theme-apply-finish action on the main
 * thread, using the Context delivered as the task's result.
 */
package app.launcher.callbacks;

import android.content.Context;
import android.content.Intent;

import app.launcher.util.TaskRunner;

/** Callback picked by kind. Kind 8: the theme's wallpaper is set, so the apply on the screen (the result) ends. */
public class CompletionCallback implements TaskRunner.Callback<Object> {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Object result) {
        // onComplete ignores kind, so every instance sends the same broadcast. The result must be
        // a Context, as PathActionRunnable returns.
        Context context = (Context) result;
        context.sendBroadcast(new Intent(context.getPackageName() + "_THEME_APPLY_FINISH_ACTION").setPackage(context.getPackageName()));
    }
}
