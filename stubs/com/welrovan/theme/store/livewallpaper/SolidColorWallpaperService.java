package com.welrovan.theme.store.livewallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Base of the stand-ins for the app's own live wallpaper renderers, not rebuilt here: the engine
 * fills its surface with the service's one colour.
 */
public abstract class SolidColorWallpaperService extends WallpaperService {
    private final int color;

    protected SolidColorWallpaperService(int color) {
        this.color = color;
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(color);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
