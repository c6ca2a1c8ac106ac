/*
 * Handler that either forwards messages to a wrapped Handler (modes 0 and 1) or, in the service
 * mode, drives a feedback service. In that mode, message 1 starts a background task or stops the
 * service, and message 2 broadcasts the stored feedback. The mode decides which cast of target is
 * used, so the constructor chosen fixes the behaviour.
 */
package feedback;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.example.feedback_client.GetFeedBackService;

import worker.FeedbackTask;

public final class FeedbackHandler extends Handler {
    public final int mode;
    public final Object target;

    public FeedbackHandler(int mode, Handler handler) {
        super();
        this.mode = mode;
        this.target  = handler;
    }

    public FeedbackHandler(GetFeedBackService getFeedBackService) {
        super();
        this.mode = 2;
        this.target = getFeedBackService;
    }
    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
            case 1: {
                // A BadTokenException from the wrapped handler, thrown when a window is added with
                // a stale token, is swallowed so it does not end the looper thread.
                try {
                    ((Handler) this.target).handleMessage(message);
                }
                catch(WindowManager.BadTokenException ignored) {
                }

                return;
            }
            default: {
                int what = message.what;
                GetFeedBackService getFeedBackService = (GetFeedBackService) this.target;
                // Only what values 1 and 2 do anything; any other message is dropped.
                if(what != 1) {
                    if(what != 2) {
                        return;
                    }

                    Intent intent = new Intent(GetFeedBackService.ACTION_FEEDBACK);
                    String data = getFeedBackService.feedbackData;
                    if(data != null && !data.equals("")) {
                        intent.putExtra("data", getFeedBackService.feedbackData);
                        // setPackage limits delivery to receivers in the service's own package.
                        intent.setPackage(getFeedBackService.getPackageName());
                        getFeedBackService.sendBroadcast(intent);
                        return;
                    }

                    return;
                }

                // When data is present, the work moves to a new thread that holds this handler;
                // when there is none, the service stops itself.
                if(!TextUtils.isEmpty(getFeedBackService.feedbackData)) {
                    new Thread(new FeedbackTask(this)).start();
                    return;
                }

                getFeedBackService.stopSelf();
            }
        }
    }
}
