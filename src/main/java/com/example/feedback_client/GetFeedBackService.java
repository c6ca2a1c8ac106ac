package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Skeleton: the feedback service, with the action ThemeEventReceiver kind 1 listens for; the feedback issue writes it. */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK = "com.example.feedback_client.ACTION_FEEDBACK";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
