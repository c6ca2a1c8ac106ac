/*
 * The sidebar's storage card, inflated from XML. Once inflated it binds its children and takes the
 * progress bar's ClipDrawable. Each time it is attached to a window it starts a ThemeAsyncTask of
 * kind 0 with itself. Nothing shown here sets totalBytes, usedBytes or usedText.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;

import storage.StorageViewBinding;

/** The sidebar's storage card: used / total of the internal storage and a bar filled to the used share. */
public class StorageMemoryView extends LinearLayout {
    public long totalBytes;
    public long usedBytes;
    public String usedText;
    public StorageViewBinding binding;
    public ClipDrawable progressDrawable;

    public StorageMemoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = new StorageViewBinding(this);
        // The storage_progress view's background must be a ClipDrawable, or this cast throws.
        progressDrawable = (ClipDrawable) findViewById(R.id.storage_progress).getBackground();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a new task on the shared thread pool, so detaching and attaching
        // again runs it again.
        new ThemeAsyncTask(0, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
    }
}
