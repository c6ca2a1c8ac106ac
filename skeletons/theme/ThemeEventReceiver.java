package theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** Skeleton of src/main/java/theme/ThemeEventReceiver.java (see pom.xml): the constructor and kind 0 as the real file does it. */
public final class ThemeEventReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ThemeEventReceiver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind != 0 || !TextUtils.equals(intent.getAction(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) return;
        WallpaperTabFragment fragment = (WallpaperTabFragment) owner;
        fragment.needsRefresh = true;
        fragment.onlineView.update();
        fragment.needsRefresh = false;
    }
}
