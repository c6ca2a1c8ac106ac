/*
 * Starts SelectAppsActivity over 24 fake launcher apps and drags its scrubber with synthetic touch
 * events. It checks the step count, the progress reached, the section bubble's letter and
 * visibility, and how far the list scrolled. It then checks that the bubble hides after release
 * once time has passed. The main looper must be idled after each gesture, because the activity's
 * reactions are posted to it rather than run inside the touch call.
 */
package com.welrovan.select.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectAppsActivityTest {

    @Test
    public void draggingTheScrubberJumpsToTheLettersSectionAndTheBubbleHidesAfterRelease() {
        // two apps for each of the letters A to L, given L to A (and this app, "Themes")
        for (char letter = 'L'; letter >= 'A'; letter--) {
            // Labels are registered from L down to A and 2 down to 1, so the order of the list
            // shown is the activity's own sorting, not the order of registration.
            for (int n = 2; n >= 1; n--) {
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new ActivityInfo();
                info.activityInfo.packageName = "app." + letter + n;
                info.activityInfo.name = "Main";
                info.nonLocalizedLabel = letter + "app " + n;
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
            }
        }
        SelectAppsActivity activity = Robolectric.buildActivity(SelectAppsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar bar = activity.scrubber.seekBar;
        // A max of 12 gives progress values 0 to 12, which is 13 stops: the twelve letters A to L
        // plus the one for the app named in the comment above.
        assertEquals(12, bar.getMax());

        // drag to the fifth step: E
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 4 / 12f;
        // The drag starts at the left edge of the track, which is progress 0, so reaching 4 proves
        // the move was tracked.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft());
        touch(bar, MotionEvent.ACTION_MOVE, x);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, bar.getProgress());
        assertEquals(View.VISIBLE, activity.scrubber.sectionBubble.getVisibility());
        assertEquals("E", activity.scrubber.sectionBubble.getText().toString());
        // Rows sort A first with two per letter, so A to D take positions 0 to 7 and the first E
        // row is position 8.
        assertEquals(8, ((LinearLayoutManager) activity.list.getLayoutManager()).findFirstVisibleItemPosition());

        touch(bar, MotionEvent.ACTION_UP, x);
        // Advancing the looper's clock by a second lets any delayed hide posted on release run; a
        // plain idle() would not run delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, activity.scrubber.sectionBubble.getVisibility());
    }

    /**
     * The down time and event time are both now, y is the vertical middle of the view and
     * metaState is 0. Dispatching through dispatchTouchEvent sends the event through the SeekBar's
     * own touch handling.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }
}
