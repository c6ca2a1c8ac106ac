/*
 * Blocking HTTP GET via OkHttp's execute, so it has to run off the main thread. It takes the
 * service from the handler's target, builds the URL from the preference or resource, and replaces
 * the service's feedbackData with the body or null. It then always posts message 2 to the same
 * handler.
 */
package worker;

import android.preference.PreferenceManager;

import com.example.feedback_client.GetFeedBackService;
import com.welrovan.oreo.R;

import java.io.IOException;

import feedback.FeedbackHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the feedback server (the "feedback_url" setting, else its string resource) for the messages
 * newer than the service's feedbackData, keeps the answer there and has the handler broadcast it
 * (message 2); a failed request leaves nothing to broadcast.
 */
public final class FeedbackTask implements Runnable {
    public final FeedbackHandler handler;

    public FeedbackTask(FeedbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The handler's target must be a GetFeedBackService, or this cast throws.
        GetFeedBackService service = (GetFeedBackService) handler.target;
        String url = PreferenceManager.getDefaultSharedPreferences(service)
                .getString("feedback_url", service.getString(R.string.feedback_url));
        // The current feedbackData is sent as the time query value, so each call asks for what
        // comes after the last stored answer.
        Request request = new Request.Builder().url(url + "?time=" + service.feedbackData).build();
        // try-with-resources closes the response and its body on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx answer stores null, just as a network error does.
            service.feedbackData = response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            service.feedbackData = null;
        }
        // Sent after both success and failure, so the handler always hears back.
        handler.sendEmptyMessage(2);
    }
}
