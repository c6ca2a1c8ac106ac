package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.View;

import storage.StorageViewBinding;

/** The sidebar's storage card: only what ThemeAsyncTask's storage mode reads and writes. */
public class StorageMemoryView extends View {
    public long totalBytes;
    public long usedBytes;
    public String usedText;
    public StorageViewBinding binding;
    public ClipDrawable progressDrawable;

    public StorageMemoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
