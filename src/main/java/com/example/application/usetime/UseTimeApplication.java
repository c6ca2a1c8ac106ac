/*
 * Application that registers UseTimeLifecycleCallbacks with itself on creation. The three
 * last-event fields therefore hold state shared across all activities of the process.
 */
package com.example.application.usetime;

import android.app.Application;

import app.usetime.UseTimeLifecycleCallbacks;

/** The application: records each activity's resume and pause, with the time spent. */
public class UseTimeApplication extends Application {
    /** The last resume or pause: its time, activity and state (1 resumed, 2 paused). */
    public long lastEventTime;
    public String lastActivityName;
    public int lastEventState;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per process, so every activity's resume and pause reaches the same
        // callbacks.
        registerActivityLifecycleCallbacks(new UseTimeLifecycleCallbacks(this));
    }
}
