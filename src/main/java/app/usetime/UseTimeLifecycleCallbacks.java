/*
 * Records how long each activity stays in the foreground by pairing resume and pause events. Each
 * event is logged with code 1 for resume and 2 for pause, and is stored as the application's last
 * event. A pause measures its span only against a resume of the same activity. The other lifecycle
 * callbacks are empty.
 */
package app.usetime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.application.usetime.UseTimeApplication;
import analytics.ListUtil;
import usage.ToastUtil;

public final class UseTimeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final UseTimeApplication application;

    public UseTimeLifecycleCallbacks(UseTimeApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        long currentTime = System.currentTimeMillis();
        String name = activity.getComponentName().getClassName();
        UseTimeApplication app = this.application;
        // Time spent since this same activity was resumed, otherwise 0
        long span = app.lastEventTime > 0 && app.lastActivityName != null && app.lastEventState > 0 && app.lastEventState == 1 && app.lastActivityName.equals(name) ? currentTime - app.lastEventTime : 0;
        // Example: resume of A at 1000, then pause of A at 4500, logs a span of 3500. If the last
        // event was a pause, or a resume of another activity, the span is 0.
        ListUtil.logActivityEvent(2, name, currentTime, span);
        ToastUtil.addActivityEvent(2, name, currentTime, span);
        // The state is updated after logging, so the next event compares against this pause.
        app.lastEventTime = currentTime;
        app.lastActivityName = name;
        app.lastEventState = 2;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        long currentTime = System.currentTimeMillis();
        String name = activity.getComponentName().getClassName();
        // A resume always logs a span of 0; the time is saved so the next pause can measure from
        // it.
        ListUtil.logActivityEvent(1, name, currentTime, 0L);
        ToastUtil.addActivityEvent(1, name, currentTime, 0L);
        UseTimeApplication app = this.application;
        app.lastEventTime = currentTime;
        app.lastActivityName = name;
        app.lastEventState = 1;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
