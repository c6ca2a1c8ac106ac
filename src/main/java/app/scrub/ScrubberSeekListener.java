/*
 * Drives a recycler or list scrubber from a SeekBar. Touch start and stop show or hide the
 * scrubber's section bubble with scale and fade animations, and each user progress change posts
 * two messages to the scrubber's handler. tracking records whether a touch is in progress.
 * bubbleAnimatingIn, set when the show animation starts, stops a touch release from hiding the
 * bubble while it is true. lastProgress carries the previous progress into the next change.
 */
package app.scrub;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import animation.AnimatorCallback;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

public final class ScrubberSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BaseRecyclerViewScrubber scrubber;
    public boolean tracking;
    public boolean bubbleAnimatingIn;
    public int lastProgress;

    public ScrubberSeekListener(BaseRecyclerViewScrubber scrubber) {
        tracking = false;
        bubbleAnimatingIn = false;
        // -1 means no user change has been handled yet; it is passed as the previous value to the
        // first lookup.
        lastProgress = -1;
        this.scrubber = scrubber;
    }

    public final void hideBubble() {
        View bubble = scrubber.sectionBubble;
        if (bubble == null) {
            return;
        }
        // Fades and shrinks the bubble to zero over 150 ms after a 200 ms delay, and
        // BubbleHideListener then hides it. A null bubble is skipped.
        bubble.animate().alpha(0.0F).scaleX(0.0F).scaleY(0.0F).setStartDelay(200L).setDuration(150L).setListener(new BubbleHideListener(this));
    }

    public final void setBubbleVisible(boolean visible) {
        tracking = visible;
        BaseRecyclerViewScrubber sectionedFastScroller = this.scrubber;
        View bubble = sectionedFastScroller.sectionBubble;
        if (bubble != null) {
            if (visible) {
                sectionedFastScroller.sectionBubble.animate().cancel();
                // The pivot sits at the horizontal centre and 90% of the height, so the bubble
                // grows from near its bottom edge. Starting from alpha and scale 0 lets the 60 ms
                // animation pop it in.
                this.scrubber.sectionBubble.setPivotX(this.scrubber.sectionBubble.getMeasuredWidth() / 2);
                this.scrubber.sectionBubble.setPivotY(this.scrubber.sectionBubble.getMeasuredHeight() * 0.9F);
                this.scrubber.sectionBubble.setAlpha(0.0F);
                this.scrubber.sectionBubble.setScaleX(0.0F);
                this.scrubber.sectionBubble.setScaleY(0.0F);
                this.scrubber.sectionBubble.setVisibility(View.VISIBLE);
                bubbleAnimatingIn = true;
                this.scrubber.sectionBubble.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(0L).setDuration(60L).setListener(new AnimatorCallback(this, 1)).start();
            } else if (!bubbleAnimatingIn) {
                hideBubble();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BaseRecyclerViewScrubber sectionedFastScroller = this.scrubber;
        // Nothing is sent unless a recycler or list view is attached and a section indexer exists.
        // Progress changes not made by the user are ignored.
        if ((sectionedFastScroller.recyclerView != null || sectionedFastScroller.listView != null) && sectionedFastScroller.sectionIndexer != null) {
            if (!fromUser) {
                return;
            }
            int seekBarWidth = seekBar.getWidth();
            Handler handler = this.scrubber.handler;
            // Message 1001 carries the new progress, the seek bar width in pixels, and the
            // previous progress boxed as obj.
            Message message = handler.obtainMessage(1001);
            message.what = 1001;
            message.arg1 = progress;
            message.arg2 = seekBarWidth;
            message.obj = lastProgress;
            handler.sendMessage(message);
            // The indexer turns progress into a row, and message 1000 carries that row. With
            // SectionList's method, progress 3 gives the position of the fourth entry.
            int position = this.scrubber.sectionIndexer.getSectionPosition(lastProgress, progress);
            handler = this.scrubber.handler;
            message = handler.obtainMessage(1000);
            message.what = 1000;
            message.arg1 = position;
            handler.sendMessage(message);
            // Updated only after both messages, so message 1001 and the lookup both see the
            // earlier value.
            lastProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        setBubbleVisible(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        setBubbleVisible(false);
    }
}
