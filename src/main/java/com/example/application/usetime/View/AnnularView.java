/*
 * View that keeps a ring's animation state in public fields: maximum, current progress, step
 * delay, an animating flag and the handler that drives redraws.
 */
package com.example.application.usetime.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/** The usage ring of the usage-time screen: only what BackgroundActionRunnable's default kind uses. */
public class AnnularView extends View {
    public int maxValue;
    public int progress;
    /** ms between steps. */
    public int delay;
    public boolean animating;
    /** Redraws the ring on message 16. */
    public Handler handler;

    public AnnularView(Context context) {
        super(context);
    }
}
