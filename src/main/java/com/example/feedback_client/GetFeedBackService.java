/*
 * onCreate builds the FeedbackHandler once. Each start then stores the intent's "data" in
 * feedbackData before sending message 1, so the handler finds the request already in place when it
 * runs.
 */
package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import feedback.FeedbackHandler;

/**
 * Fetches the feedback server's messages newer than the time in the start intent's "data"
 * (FeedbackHandler message 1, worker.FeedbackTask) and broadcasts them to the app as ACTION_FEEDBACK
 * with the server's answer as "data" (message 2).
 */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK = "com.example.feedback_client.ACTION_FEEDBACK";

    /** The request before the fetch, the server's answer after it. */
    public String feedbackData;
    private FeedbackHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new FeedbackHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves feedbackData null instead of throwing.
        feedbackData = intent == null ? null : intent.getStringExtra("data");
        handler.sendEmptyMessage(1);
        // Not sticky: if the process is killed, the system does not restart the service to repeat
        // the fetch.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
