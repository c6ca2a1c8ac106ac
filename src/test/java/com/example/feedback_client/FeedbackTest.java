/*
 * Checks that MainActivity fetches messages from the FeedbackServer named by the "feedback_url"
 * default preference. The messages are listed newest first, and the newest message's time, as
 * returned by server.add, is stored under "time" in the "feedback" preferences. A second
 * MainActivity receives only the message added after that stored time, so the stored time bounds
 * the next fetch.
 */
package com.example.feedback_client;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import com.welrovan.theme.store.StoreTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedbackserver.FeedbackServer;
import message.FeedbackMessage;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serverMessagesArriveNewestFirstAndTheStoredTimeAdvances() throws Exception {
        FeedbackServer server = FeedbackServer.start();
        try {
            // commit, so the URL is in place before the activity reads it.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("feedback_url", server.url).commit();
            server.add("Thanks for writing");
            long second = server.add("It is fixed in the next version");
            MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The fetch completes off the test thread; settle waits until both messages are in the
            // list.
            StoreTesting.settle(() -> first.messages.size() == 2);
            assertEquals("It is fixed in the next version", ((FeedbackMessage) first.messages.get(0)).text);
            assertEquals("Thanks for writing", ((FeedbackMessage) first.messages.get(1)).text);
            assertEquals(second, app.getSharedPreferences("feedback", 0).getLong("time", 0));
            // The adapter shows the same two messages.
            assertEquals(2, first.adapter.getCount());

            // the next visit asks only for what came after the stored time
            long third = server.add("Did it help?");
            MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
            StoreTesting.settle(() -> next.messages.size() == 1);
            assertEquals("Did it help?", ((FeedbackMessage) next.messages.get(0)).text);
            assertEquals(third, app.getSharedPreferences("feedback", 0).getLong("time", 0));
        } finally {
            // In finally, so a failed assertion still frees the server.
            server.stop();
        }
    }
}
