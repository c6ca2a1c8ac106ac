/*
 * The mine tab's wallpapers page, built in code. onCreate inflates the grid, turns BitmapUtils'
 * saved paths into items, and sets WallpaperAdapter and WallpaperItemClickListener. It registers
 * ThemeChangeReceiver kind 2 for "action_theme_install_update" and starts fetching the live
 * wallpaper list in the background. When the list arrives it is appended and the grid refreshed.
 * The adapter reads wallpaperInfos and onlineWallpapers directly, so any change to them needs
 * notifyDataSetChanged.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.oreo.R;
import com.welrovan.theme.UrlHelper;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.File;
import java.util.ArrayList;

import app.theme.ui.SavedWallpaper;
import app.theme.ui.WallpaperItemClickListener;
import model.OnlineWallpaperItem;
import theme.ThemeChangeReceiver;
import util.BitmapUtils;
import util.TaskRunner;
import util.ToastUtil;

/**
 * The mine tab's wallpapers page: a grid of the image picker, the saved wallpapers (wallpaperInfos,
 * built from localWallpapers) and the store's live wallpapers (onlineWallpapers). A tap goes to
 * WallpaperItemClickListener; a wallpaper saved later refreshes the saved ones once.
 */
public class MineWallpaperView extends TabView {
    /** A saved live wallpaper's thumbnail is named by one of these types and its folder. */
    private static final String[] LIVE_TYPES = {"type_water_ripple_wallpaper", "type_video_wallpaper", "gradient",
            "bezier_clock", "hypnotic_clock", "particle", "xperiaz01", "xperiaz02", "xperiaz03", "space"};
    /**
     * Static and shared by every instance; nothing in this class reads or writes it.
     */
    public static int viewType;
    public final Context context;
    public final Activity activity;
    public ArrayList localWallpapers;
    public ArrayList wallpaperInfos;
    public final ArrayList onlineWallpapers = new ArrayList();
    public GridView gridView;
    public BaseAdapter adapter;
    public BroadcastReceiver receiver;
    public final VideoWallpaperStarter videoWallpaperStarter = new VideoWallpaperStarter();

    public MineWallpaperView(Context context) {
        super(context);
        this.context = context;
        // The context must be an Activity, or construction throws.
        this.activity = (Activity) context;
    }

    /** The saved wallpapers' items: a thumbnail named by a live type is that live wallpaper, any other file an image. */
    public static ArrayList buildItems(ArrayList wallpapers) {
        ArrayList items = new ArrayList();
        for (Object wallpaper : wallpapers) {
            // Every entry of the list must be a String path.
            String path = (String) wallpaper;
            String name = new File(path).getName();
            // The default item is a plain image with no folder.
            SavedWallpaper item = new SavedWallpaper("normal", null, path);
            for (String type : LIVE_TYPES) {
                // Only files under a "/thumb/" path count, and the first matching type in
                // LIVE_TYPES wins; "/x/thumb/particle7.png" becomes type "particle" with folder
                // "7".
                if (path.contains("/thumb/") && name.startsWith(type)) {
                    // The folder is whatever lies between the type prefix and the last dot.
                    String dirName = name.substring(type.length(), name.lastIndexOf('.'));
                    // a video's is its file, where the download put it: the live wallpaper folder
                    if (type.equals("type_video_wallpaper")) {
                        // "type_video_wallpaperSea.jpg" gives root +
                        // "/.ThemePlay/wallpaper/LiveWallpaper/Sea".
                        dirName = KKStoreTabHostActivity.liveWallpaperRoot + "/.ThemePlay/wallpaper/LiveWallpaper/" + dirName;
                    }
                    item = new SavedWallpaper(type, dirName, path);
                    break;
                }
            }
            items.add(item);
        }
        return items;
    }

    public boolean isVideoDownloaded(String path) {
        // Only checks that a file exists at the path; its content is not checked.
        return new File(path).exists();
    }

    @Override
    public void onCreate() {
        // Attached to this view at once, so photo_grid can be found right after.
        LayoutInflater.from(context).inflate(R.layout.play_wallpaper_online_view, this, true);
        localWallpapers = BitmapUtils.getSavedWallpapers();
        // Built once here; later saved wallpapers reach the grid only through the receiver.
        wallpaperInfos = buildItems(localWallpapers);
        gridView = findViewById(R.id.photo_grid);
        adapter = new WallpaperAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
        receiver = new ThemeChangeReceiver(this, 2);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter("action_theme_install_update"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // the store's live wallpapers; their paths on the device are written {root}, the live wallpaper root
        String url = UrlHelper.baseUrl(context) + "live_wallpaper_config.json";
        // A one-slot array lets the background lambda hand its result to the completion lambda,
        // since a lambda can only capture effectively final locals.
        String[] json = new String[1];
        TaskRunner.runAsync(() -> json[0] = ThemeConfigService.fetch(url), () -> {
            // A null result leaves the live list empty and the grid unchanged.
            if (json[0] != null) {
                // The placeholder is replaced before parsing, so "{root}/.ThemePlay/x" is parsed
                // as liveWallpaperRoot + "/.ThemePlay/x".
                onlineWallpapers.addAll(new Gson().fromJson(json[0].replace("{root}", KKStoreTabHostActivity.liveWallpaperRoot),
                        new TypeToken<ArrayList<OnlineWallpaperItem>>() {}.getType()));
                // Live items are appended after the saved ones, so positions up to the saved count
                // do not shift.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Starts the video wallpaper whose path storage.FileUtil saved. */
    public static final class VideoWallpaperStarter {
        public void startVideoWallpaper(Activity activity) {
            ToastUtil.startWallpaperService(activity, VideoWallpaperService.class);
        }
    }

    /** The picker cell (id 0), then the saved wallpapers, then the live ones. */
    private final class WallpaperAdapter extends BaseAdapter {
        /**
         * One shared translucent grey drawable is the placeholder for every cell.
         */
        private final ColorDrawable background = new ColorDrawable(Color.parseColor("#55666666"));

        @Override
        public int getCount() {
            // Two saved and three live wallpapers give 6 cells, the picker included.
            return 1 + wallpaperInfos.size() + onlineWallpapers.size();
        }

        @Override
        public Object getItem(int position) {
            int saved = wallpaperInfos.size();
            // With 2 saved: position 0 is null (the picker), 1 and 2 are wallpaperInfos 0 and 1,
            // and 3 to 5 are onlineWallpapers 0 to 2.
            return position == 0 ? null : position <= saved ? wallpaperInfos.get(position - 1) : onlineWallpapers.get(position - 1 - saved);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled views are reused; every branch below rewrites the name and the image.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.theme_grid_item, parent, false);
            }
            Object item = getItem(position);
            TextView name = view.findViewById(R.id.theme_name);
            ImageView preview = view.findViewById(R.id.theme_preview);
            Object image = null;
            if (item == null) {
                name.setText(R.string.wallpaper_pick_gallery);
            } else if (item instanceof SavedWallpaper) {
                SavedWallpaper saved = (SavedWallpaper) item;
                // A live wallpaper shows its folder's last path segment; a plain image shows its
                // file name.
                name.setText(new File(saved.dirName != null ? saved.dirName : saved.thumbPath).getName());
                image = new File(saved.thumbPath);
            } else {
                OnlineWallpaperItem live = (OnlineWallpaperItem) item;
                name.setText(live.type);
                // Live thumbnails are loaded from the server's "live/" folder, not from the
                // device.
                image = UrlHelper.baseUrl(context) + "live/" + live.thumbName;
            }
            // The picker cell passes a null model, so a recycled view still loses any earlier
            // image.
            Glide.with(view).load(image).placeholder(background).into(preview);
            return view;
        }
    }
}
