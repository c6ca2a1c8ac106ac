package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;

/** Skeleton: the video wallpaper preview, closed by ActionClickListener kind 4; the live wallpapers issue writes it. */
public class VideoPreviewActivity extends Activity {
}
