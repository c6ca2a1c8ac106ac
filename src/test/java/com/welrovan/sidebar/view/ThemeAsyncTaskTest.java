/*
 * Runs ThemeAsyncTask on a valid SVG stream and on a truncated one, each loading into a new
 * SVGImageView. The valid stream must show a PictureDrawable at the SVG's 24-unit width. The
 * broken one must leave no drawable and log a parse error under the SVGImageView tag.
 */
package com.welrovan.sidebar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;

import com.caverock.androidsvg.SVGImageView;
import com.welrovan.theme.store.StoreTesting;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemeAsyncTaskTest {

    /**
     * The string is encoded as UTF-8 and the task runs on the thread pool. AsyncTask marks itself
     * FINISHED only after onPostExecute, so once the wait ends the view has already been updated.
     */
    private SVGImageView load(String svg) throws Exception {
        SVGImageView view = new SVGImageView(RuntimeEnvironment.getApplication());
        ThemeAsyncTask task = new ThemeAsyncTask(1, view);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new InputStream[] {new ByteArrayInputStream(svg.getBytes("UTF-8"))});
        StoreTesting.settle(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return view;
    }

    @Test
    public void svgStreamShowsAndABrokenOneIsLoggedAndLeavesTheViewEmpty() throws Exception {
        SVGImageView icon = load("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\">"
                + "<rect width=\"24\" height=\"24\" fill=\"#00a8ff\"/></svg>");
        assertTrue(icon.getDrawable() instanceof PictureDrawable);
        assertEquals(24, icon.getDrawable().getIntrinsicWidth());

        // The rect element is never closed, so parsing fails partway through the document.
        assertNull(load("<svg xmlns=\"http://www.w3.org/2000/svg\"><rect").getDrawable());
        assertTrue(ShadowLog.getLogsForTag("SVGImageView").stream()
                .anyMatch(log -> log.msg.startsWith("Parse error loading URI:")));
    }
}
