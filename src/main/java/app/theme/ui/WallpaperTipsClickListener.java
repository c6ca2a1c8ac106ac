/*
 * Dismisses the first-time wallpaper tip and records that it was seen, so the flag stays false
 * afterwards.
 */
package app.theme.ui;

import android.content.SharedPreferences;
import android.view.View;

public final class WallpaperTipsClickListener implements View.OnClickListener {
    public final SharedPreferences prefs;
    public final View tipsView;


    public WallpaperTipsClickListener(SharedPreferences prefs, View tipsView) {
        this.prefs = prefs;
        this.tipsView = tipsView;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_first_wallpaper_tips", false);
        // commit writes synchronously, so the flag is saved before the tip is hidden.
        editor.commit();
        tipsView.setVisibility(View.GONE);
    }
}
