/*
 * Handles a loaded image in one of two modes chosen by the constructor. Mode 0 saves the bitmap as
 * a PNG file, and mode 1 sizes a ShapeableImageView to fit the theme preview list and shows the
 * bitmap in it. The untyped fields holder and source hold a Context and a File in mode 0, or the
 * image view and the adapter in mode 1. onResourceReady casts them back according to mode. Only
 * BitmapDrawable results are handled; any other drawable is ignored.
 */
package app.icons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.oreo.launcher.IconCache;
import com.oreo.launcher.LauncherAppState;

import java.io.File;
import java.io.FileOutputStream;

import app.theme.ui.ThemeImageAdapter;
import device.DeviceFlags;
import target.ThemeTarget;
import util.BitmapUtils;

public final class ImageLoadTarget extends ThemeTarget {

    /**
     * 0 from the file constructor and 1 from the adapter constructor. Any value other than 0 takes
     * the adapter branch in onResourceReady.
     */
    public final int mode;
    public final Object holder;
    public final Object source;

    public ImageLoadTarget(Context context, File file) {
        super(0);
        mode = 0;
        holder = context;
        source = file;
    }

    public ImageLoadTarget(ThemeImageAdapter adapter, ShapeableImageView iconView) {
        super(0);
        mode = 1;
        source = adapter;
        holder = iconView;
    }

    private final void handleClearedDrawable(Drawable drawable) {
    }

    private final void handleDrawable(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        if(mode == 0) {
            Drawable drawable = (Drawable) resource;
            File file = (File) this.source;
            if(drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Context context = (Context) this.holder;
                IconCache cache = LauncherAppState.getInstance(context).getIconCache();
                Bitmap result = null;
                // When the launcher icon cache exists, the bitmap is passed through
                // DeviceFlags.drawableToBitmap. If that throws or returns null, the loaded bitmap
                // is saved unchanged.
                if(cache != null) {
                    try {
                        result = DeviceFlags.drawableToBitmap(new BitmapDrawable(bitmap), context);
                    } catch (Exception e) {
                        // fall back to the original bitmap
                    }
                }

                if(result != null) {
                    bitmap = result;
                }

                if(bitmap != null) {
                    FileOutputStream out = null;

                    try {
                        // Missing parent directories are created before the stream is opened. An
                        // existing file is overwritten by FileOutputStream.
                        if(!file.exists()) {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }

                        out = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        // saving the icon is best effort
                    } finally {
                        // The stream is handed to closeQuietly again, so that it is still released
                        // if compress or flush throws before the explicit close.
                        BitmapUtils.closeQuietly(out);
                    }
                }
            }
        } else {
            Drawable drawable = (Drawable)resource;
            if(drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ThemeImageAdapter adapter = (ThemeImageAdapter) this.source;
                int measuredWidth = adapter.recyclerView.getMeasuredWidth();
                // The available box is the list's measured size less 32dp vertically and 12dp on
                // each side horizontally, using the system display density. Example: a 1080x2000
                // px list at density 3 gives maxWidth 1080-72=1008 and maxHeight 2000-96=1904.
                int maxHeight = adapter.recyclerView.getMeasuredHeight() - (int)((Resources.getSystem().getDisplayMetrics().density) * (float)32);
                int maxWidth = measuredWidth - (int)((Resources.getSystem().getDisplayMetrics().density) * (float)12) * 2;
                // Both aspects are height divided by width, so a larger value means a taller
                // shape.
                float viewAspect = maxHeight * 1.0F / maxWidth;
                float imageAspect = bitmap.getHeight() * 1.0F / bitmap.getWidth();
                ShapeableImageView imageView = (ShapeableImageView) this.holder;
                ViewGroup.LayoutParams params = imageView.getLayoutParams();

                // On a long-screen activity, the bitmap's own ratio is replaced by the fixed
                // 2.1666, so every preview gets the same shape.
                if(adapter.activity.isLongScreen) {
                    imageAspect = 2.1666F;
                }

                // If the box is taller than the image, the width is filled: viewAspect
                // 1904/1008≈1.89 against imageAspect 1.5 gives 1008x1512. Otherwise the height is
                // filled: imageAspect 2.1666 gives height 1904 and width 878, sets spacing to
                // (1080-878)/2=101, and relayouts the list.
                if(viewAspect > imageAspect) {
                    params.width = maxWidth;
                    params.height = (int)((float)maxWidth * imageAspect);
                } else {
                    params.height = maxHeight;
                    params.width = (int)((float)maxHeight / imageAspect);
                    adapter.spacing = (measuredWidth - params.width) / 2;
                    adapter.recyclerView.requestLayout();
                }

                // The chosen size is stored on the adapter as fixedWidth and fixedHeight.
                adapter.fixedWidth = params.width;
                adapter.fixedHeight = params.height;
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
