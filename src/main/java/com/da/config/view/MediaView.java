/*
 * Frame holding an image view above a hidden video view. Still images decode synchronously from a
 * file on the calling thread; GIFs load through Glide into the same image view.
 */
package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.io.File;

/** A native ad's media: an image, a GIF or a video file. */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        videoView = new VideoView(context);
        // The video starts hidden, so only the image view shows until something reveals the video.
        videoView.setVisibility(View.GONE);
        addView(imageView);
        addView(videoView);
    }

    public void showImage(File file) {
        // decodeFile returns null for an unreadable or undecodable file, which leaves the image
        // view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void showGif(File file) {
        Glide.with(this).asGif().load(file).into(imageView);
    }
}
