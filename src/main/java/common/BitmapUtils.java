package common;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.android.billingclient.api.AdStats;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import model.WallpaperData;

/** The wallpaper store's data: the online wallpaper list and the wallpapers saved on the device. */
public final class BitmapUtils {
    /** Folder of the saved wallpapers; previews of the wallpaper packages lie in its Cache/ folder. */
    public static final String basePath = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/wallpaper/";

    private BitmapUtils() {
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static void prepare() {
        new File(basePath).mkdirs();
    }

    /** The online wallpaper list (JSON) as ThemeConfigService last fetched it; null before that. */
    public static String loadWallpaperJson() {
        try {
            return ThemeConfigService.read(AdStats.appContext, "wallpaper_config.json");
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList parseWallpapers(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<WallpaperData>>() {}.getType());
    }

    /** The saved wallpapers: the paths of the files in basePath. */
    public static ArrayList loadLocalThemes() {
        ArrayList paths = new ArrayList();
        File[] files = new File(basePath).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
