/*
 * Turns a tap on a MineWallpaperView grid into one action: opening the photo picker, opening a
 * crop or set screen for a still image, or storing a path through ToastUtil and starting one of
 * several live wallpaper services. The grid is read as one picker slot, then the local saved
 * wallpapers, then the online ones, so each position is mapped to a list index by subtracting the
 * slots before it. Most live types first check that their files exist on disk and do nothing when
 * they are missing. The listener keeps no state of its own beyond the view reference; it reads
 * that view's lists, activity, grid and video starter, plus the static liveWallpaperRoot and
 * AppFlags.useCropper.
 */
package app.theme.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import util.ToastUtil;
import model.OnlineWallpaperItem;
import storage.FileUtil;
import theme.AppFlags;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the wrapped view's fields afresh on every tap, so changes the view makes to its lists are
 * seen without registering the listener again.
 */
public final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of the lists, activity, grid and video starter used by every branch; final, so it is
     * never swapped after construction.
     */
    public final MineWallpaperView wallpaperView;

    public WallpaperItemClickListener(MineWallpaperView view) {
        this.wallpaperView = view;
    }

    /**
     * Dispatches on the slot: id 0 for the picker, positions past the local count for online
     * items, and the rest for local saved wallpapers. Each successful action returns at once,
     * while a branch whose files are missing falls through to the end and the tap has no effect.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Only this test uses id rather than position, so the picker slot is recognised by the
        // adapter reporting id 0 for it.
        if (id == 0L) {
            // The first item opens the system photo picker
            // Only the store tab host owns the picker launcher. In any other context a tap on the
            // first slot is ignored.
            if (wallpaperView.getContext() instanceof KKStoreTabHostActivity) {
                ((KKStoreTabHostActivity) wallpaperView.getContext()).pickMediaLauncher
                        .launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return;
            }
        } else if (position > wallpaperView.localWallpapers.size()) {
            // Online wallpapers follow the local ones in the grid
            int index = position - wallpaperView.localWallpapers.size() - 1;
            // Worked example: with 3 local wallpapers, position 4 gives online index 0 and
            // position 5 gives index 1, while positions 1 to 3 take the local branch further down.
            ArrayList onlineWallpapers = wallpaperView.onlineWallpapers;
            // A position past the end of the online list produces no action rather than an
            // IndexOutOfBoundsException.
            if (onlineWallpapers.size() > index) {
                OnlineWallpaperItem item = (OnlineWallpaperItem) onlineWallpapers.get(index);
                String separator = File.separator;
                String type = item.type;
                // The item's type string selects the live wallpaper kind; a type matching none of
                // the checks below leaves the tap without effect.
                boolean isRipple = type.equals("type_water_ripple_wallpaper");
                Activity activity = wallpaperView.activity;
                String fileName = item.fileName;
                if (isRipple) {
                    // Both the image file and its mask must exist under liveWallpaperRoot, yet
                    // setRippleWallpaper receives the bare names rather than the full paths.
                    File file = new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                            KKStoreTabHostActivity.liveWallpaperRoot, separator, fileName));
                    String maskName = item.maskName;
                    File maskFile = new File(KKStoreTabHostActivity.liveWallpaperRoot + separator + maskName);
                    if (file.exists() && maskFile.exists()) {
                        ToastUtil.setRippleWallpaper(activity, fileName, maskName);
                        return;
                    }
                } else {
                    if (type.equals("type_video_wallpaper")) {
                        String folderName = item.folderName;
                        String videoName = item.videoName;
                        // Whether the video service is already running decides between applying
                        // the video directly and showing the preview screen.
                        boolean serviceRunning = ToastUtil.isServiceRunning(activity,
                                VideoWallpaperService.class.getName());
                        String path = item.path;
                        if (!serviceRunning) {
                            // A downloaded video is applied in place: the grid is bound and the
                            // path saved before the starter is asked to start the wallpaper. A
                            // video not yet on disk opens the preview instead, passing its index
                            // in the online list.
                            if (wallpaperView.isVideoDownloaded(path)) {
                                FileUtil.bindVideoView(activity, wallpaperView.gridView);
                                FileUtil.saveVideoPath(activity, path);
                                wallpaperView.videoWallpaperStarter.startVideoWallpaper(activity);
                                return;
                            }
                            VideoPreviewActivity.start(wallpaperView.activity, folderName, videoName, index, path);
                            return;
                        }
                        // With the service already running the preview is shown whether or not the
                        // video is downloaded.
                        VideoPreviewActivity.start(wallpaperView.activity, folderName, videoName, index, path);
                        return;
                    }
                    // The gradient wallpaper needs no file, so its service starts without any
                    // existence check.
                    if (type.equals("gradient")) {
                        ToastUtil.startWallpaperService(activity, GradientWallpaperService.class);
                        return;
                    }
                    boolean isBezier = type.equals("bezier_clock");
                    String path = item.path;
                    // Bezier and hypnotic clock items treat fileName as a complete path and check
                    // it as is, whereas the particle and Xperia types below look for fileName
                    // under liveWallpaperRoot.
                    if (isBezier) {
                        if (new File(fileName).exists()) {
                            // For the bezier clock, item.path is stored as the name and fileName
                            // as the path, both before the service is started.
                            ToastUtil.saveBezierName(activity, path);
                            ToastUtil.saveBezierPath(activity, fileName);
                            ToastUtil.startWallpaperService(activity, BezierWallpaperService.class);
                            return;
                        }
                    } else if (type.equals("hypnotic_clock")) {
                        if (new File(fileName).exists()) {
                            ToastUtil.saveHypnoPath(activity, fileName);
                            ToastUtil.startWallpaperService(activity, Clock2WallpaperService.class);
                            return;
                        }
                    } else if (type.equals("particle")) {
                        // Particle and the three Xperia types share one pattern: a single file
                        // under liveWallpaperRoot gates saving fileName and starting the matching
                        // service class.
                        if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                                KKStoreTabHostActivity.liveWallpaperRoot, separator, fileName)).exists()) {
                            ToastUtil.saveParticleName(activity, path);
                            ToastUtil.saveParticlePath(activity, fileName);
                            ToastUtil.startWallpaperService(activity, ParticleWallpaperServices.class);
                            return;
                        }
                    } else if (type.equals("xperiaz01")) {
                        if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                                KKStoreTabHostActivity.liveWallpaperRoot, separator, fileName)).exists()) {
                            ToastUtil.saveXperiaz01Path(activity, fileName);
                            ToastUtil.startWallpaperService(activity, XperiaZ01WallpaperServices.class);
                            return;
                        }
                    } else if (type.equals("xperiaz02")) {
                        if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                                KKStoreTabHostActivity.liveWallpaperRoot, separator, fileName)).exists()) {
                            ToastUtil.saveXperiaz02Path(activity, fileName);
                            ToastUtil.startWallpaperService(activity, XperiaZ02WallpaperServices.class);
                            return;
                        }
                    } else if (type.equals("xperiaz03")) {
                        if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                                KKStoreTabHostActivity.liveWallpaperRoot, separator, fileName)).exists()) {
                            ToastUtil.saveXperiaz03Path(activity, fileName);
                            ToastUtil.startWallpaperService(activity, XperiaZ03WallpaperServices.class);
                            return;
                        }
                    } else if (type.equals("space") && new File(item.maskPath).exists()) {
                        // Space items are gated on item.maskPath instead of fileName, and the
                        // value saved is spaceName.
                        ToastUtil.saveSpacePath(activity, item.spaceName);
                        ToastUtil.startWallpaperService(activity, SpaceWallpaperServices.class);
                        return;
                    }
                }
            }
        } else {
            // Local slots: position 1 maps to index 0, so with 3 local items positions 1 to 3 give
            // indices 0 to 2. The range test above counts localWallpapers, while the item here is
            // taken from wallpaperInfos.
            int index = position - 1;
            SavedWallpaper savedWallpaper = (SavedWallpaper) wallpaperView.wallpaperInfos.get(index);
            // A still image opens a second screen instead of starting a service.
            if (savedWallpaper.type.equals("normal")) {
                Intent intent = new Intent();
                // AppFlags.useCropper picks WallpaperCropperActivity over WallpaperSetActivity,
                // and both receive the same file Uri as data.
                if (AppFlags.useCropper) {
                    intent.setClass(wallpaperView.getContext(), WallpaperCropperActivity.class);
                } else {
                    intent.setClass(wallpaperView.getContext(), WallpaperSetActivity.class);
                }
                // The full image sits next to the thumbnail as .jpg, .jpeg or .png
                String imagePath = savedWallpaper.thumbPath.replace("thumb/", "").replace(".png", ".jpg");
                // Worked example: thumbPath /w/thumb/a.png becomes /w/a.jpg; if that is absent
                // /w/a.jpeg is tried, then /w/a.png. Each replace acts on every match in the path,
                // and the last candidate is used even if it does not exist.
                if (!new File(imagePath).exists()) {
                    imagePath = imagePath.replace(".jpg", ".jpeg");
                    if (!new File(imagePath).exists()) {
                        imagePath = imagePath.replace(".jpeg", ".png");
                    }
                }
                intent.setData(Uri.fromFile(new File(imagePath)));
                // Launched for a result with request code 1 on the owning activity, not on the
                // view's context.
                wallpaperView.activity.startActivityForResult(intent, 1);
                return;
            }
            // For ripple, bezier, hypnotic, particle and Xperia types, the files are found under a
            // folder named after dirName inside .ThemePlay/wallpaper/LiveWallpaper.
            if (savedWallpaper.type.equals("type_water_ripple_wallpaper")) {
                String type = savedWallpaper.type;
                String dirName = savedWallpaper.dirName;
                String separator = File.separator;
                String maskPath;
                String backgroundPath;
                // Here type already equals the ripple type, so the ripple case runs and yields
                // background.png and mask.png under .ThemePlay/wallpaper/LiveWallpaper/dirName,
                // both as relative paths.
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper", separator,
                                dirName, separator, "background.jpg");
                        maskPath = null;
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock":
                        {
                            StringBuilder builder = new StringBuilder();
                            androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot, separator,
                                    ".ThemePlay/wallpaper/LiveWallpaper", separator);
                            backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                    "background.jpg");
                            maskPath = null;
                            break;
                        }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper", separator,
                                dirName, separator, "background.png");
                        maskPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper", separator,
                                dirName, separator, "mask.png");
                        break;
                    default:
                        maskPath = null;
                        backgroundPath = null;
                        break;
                }
                // The relative paths are checked with liveWallpaperRoot and a separator in front.
                // For example, dirName r1 checks
                // root/.ThemePlay/wallpaper/LiveWallpaper/r1/mask.png, yet setRippleWallpaper is
                // given both paths without that prefix.
                File backgroundFile = new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                        KKStoreTabHostActivity.liveWallpaperRoot, separator, backgroundPath));
                File maskFile = new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                        KKStoreTabHostActivity.liveWallpaperRoot, separator, maskPath));
                // Background and mask must both exist; if either is missing the tap does nothing.
                if (backgroundFile.exists() && maskFile.exists()) {
                    ToastUtil.setRippleWallpaper(wallpaperView.activity, backgroundPath, maskPath);
                    return;
                }
            } else if (savedWallpaper.type.equals("type_video_wallpaper")) {
                // For local videos, dirName serves as the video path given to isVideoDownloaded,
                // saveVideoPath and the preview screen.
                String dirName = savedWallpaper.dirName;
                // Unlike an online item, a local video that is not downloaded gets no action at
                // all.
                if (wallpaperView.isVideoDownloaded(dirName)) {
                    // The same order as for online videos applies: bind the grid, save the path,
                    // then start through the starter.
                    if (!ToastUtil.isServiceRunning(wallpaperView.activity,
                            VideoWallpaperService.class.getName())) {
                        FileUtil.bindVideoView(wallpaperView.activity, wallpaperView.gridView);
                        FileUtil.saveVideoPath(wallpaperView.activity, dirName);
                        wallpaperView.videoWallpaperStarter.startVideoWallpaper(wallpaperView.activity);
                        return;
                    }
                    // With the service running, the preview opens with no folder or video name,
                    // only the list index and the path.
                    VideoPreviewActivity.start(wallpaperView.activity, null, null, index, dirName);
                    return;
                }
            } else {
                // As for online items, the gradient service starts without checking any file.
                if (savedWallpaper.type.equals("gradient")) {
                    ToastUtil.startWallpaperService(wallpaperView.activity, GradientWallpaperService.class);
                    return;
                }
                // The switch below lands on the bezier case, so backgroundPath becomes
                // liveWallpaperRoot/.ThemePlay/wallpaper/LiveWallpaper/dirName/background.jpg.
                // Because it already starts with the root, it is checked without adding the root
                // again.
                if (savedWallpaper.type.equals("bezier_clock")) {
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    String backgroundPath;
                    switch (type) {
                        case "xperiaz01":
                        case "xperiaz02":
                        case "xperiaz03":
                        case "particle":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.jpg");
                            break;
                        case "hypnotic_clock":
                        case "bezier_clock":
                            {
                                StringBuilder builder = new StringBuilder();
                                androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot,
                                        separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                        "background.jpg");
                                break;
                            }
                        case "type_water_ripple_wallpaper":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.png");
                            break;
                        default:
                            backgroundPath = null;
                            break;
                    }
                    if (new File(backgroundPath).exists()) {
                        // Only the path is saved here; this local branch makes no saveBezierName
                        // call, unlike the online one.
                        ToastUtil.saveBezierPath(wallpaperView.activity, backgroundPath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, BezierWallpaperService.class);
                        return;
                    }
                } else if (savedWallpaper.type.equals("hypnotic_clock")) {
                    // The hypnotic clock uses the same derivation as the bezier clock: a
                    // background.jpg path already prefixed by liveWallpaperRoot, checked directly
                    // and stored with saveHypnoPath.
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    String backgroundPath;
                    switch (type) {
                        case "xperiaz01":
                        case "xperiaz02":
                        case "xperiaz03":
                        case "particle":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.jpg");
                            break;
                        case "hypnotic_clock":
                        case "bezier_clock":
                            {
                                StringBuilder builder = new StringBuilder();
                                androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot,
                                        separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                        "background.jpg");
                                break;
                            }
                        case "type_water_ripple_wallpaper":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.png");
                            break;
                        default:
                            backgroundPath = null;
                            break;
                    }
                    if (new File(backgroundPath).exists()) {
                        ToastUtil.saveHypnoPath(wallpaperView.activity, backgroundPath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, Clock2WallpaperService.class);
                        return;
                    }
                } else if (savedWallpaper.type.equals("particle")) {
                    // For particle the switch yields the relative
                    // .ThemePlay/wallpaper/LiveWallpaper/dirName/background.jpg. The root is added
                    // only for the existence check, and saveParticlePath stores the relative form.
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    String backgroundPath;
                    switch (type) {
                        case "xperiaz01":
                        case "xperiaz02":
                        case "xperiaz03":
                        case "particle":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.jpg");
                            break;
                        case "hypnotic_clock":
                        case "bezier_clock":
                            {
                                StringBuilder builder = new StringBuilder();
                                androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot,
                                        separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                        "background.jpg");
                                break;
                            }
                        case "type_water_ripple_wallpaper":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.png");
                            break;
                        default:
                            backgroundPath = null;
                            break;
                    }
                    if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                            KKStoreTabHostActivity.liveWallpaperRoot, separator, backgroundPath)).exists()) {
                        ToastUtil.saveParticlePath(wallpaperView.activity, backgroundPath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, ParticleWallpaperServices.class);
                        return;
                    }
                } else if (savedWallpaper.type.equals("xperiaz01")) {
                    // The Xperia types follow the particle pattern: a relative background.jpg
                    // path, checked under liveWallpaperRoot, saved in relative form, then the
                    // matching service started.
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    String backgroundPath;
                    switch (type) {
                        case "xperiaz01":
                        case "xperiaz02":
                        case "xperiaz03":
                        case "particle":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.jpg");
                            break;
                        case "hypnotic_clock":
                        case "bezier_clock":
                            {
                                StringBuilder builder = new StringBuilder();
                                androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot,
                                        separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                        "background.jpg");
                                break;
                            }
                        case "type_water_ripple_wallpaper":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.png");
                            break;
                        default:
                            backgroundPath = null;
                            break;
                    }
                    if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                            KKStoreTabHostActivity.liveWallpaperRoot, separator, backgroundPath)).exists()) {
                        ToastUtil.saveXperiaz01Path(wallpaperView.activity, backgroundPath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, XperiaZ01WallpaperServices.class);
                        return;
                    }
                } else if (savedWallpaper.type.equals("xperiaz02")) {
                    // Same as xperiaz01, but stored with saveXperiaz02Path and started as
                    // XperiaZ02WallpaperServices.
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    String backgroundPath;
                    switch (type) {
                        case "xperiaz01":
                        case "xperiaz02":
                        case "xperiaz03":
                        case "particle":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.jpg");
                            break;
                        case "hypnotic_clock":
                        case "bezier_clock":
                            {
                                StringBuilder builder = new StringBuilder();
                                androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot,
                                        separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                        "background.jpg");
                                break;
                            }
                        case "type_water_ripple_wallpaper":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.png");
                            break;
                        default:
                            backgroundPath = null;
                            break;
                    }
                    if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                            KKStoreTabHostActivity.liveWallpaperRoot, separator, backgroundPath)).exists()) {
                        ToastUtil.saveXperiaz02Path(wallpaperView.activity, backgroundPath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, XperiaZ02WallpaperServices.class);
                        return;
                    }
                } else if (savedWallpaper.type.equals("xperiaz03")) {
                    // Same as xperiaz01, but stored with saveXperiaz03Path and started as
                    // XperiaZ03WallpaperServices.
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    String backgroundPath;
                    switch (type) {
                        case "xperiaz01":
                        case "xperiaz02":
                        case "xperiaz03":
                        case "particle":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.jpg");
                            break;
                        case "hypnotic_clock":
                        case "bezier_clock":
                            {
                                StringBuilder builder = new StringBuilder();
                                androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot,
                                        separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                                backgroundPath = androidx.core.database.ConcatHelpers.appendToString(builder, dirName, separator,
                                        "background.jpg");
                                break;
                            }
                        case "type_water_ripple_wallpaper":
                            backgroundPath = androidx.core.database.ConcatHelpers.concat(".ThemePlay/wallpaper/LiveWallpaper",
                                    separator, dirName, separator, "background.png");
                            break;
                        default:
                            backgroundPath = null;
                            break;
                    }
                    if (new File(androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(),
                            KKStoreTabHostActivity.liveWallpaperRoot, separator, backgroundPath)).exists()) {
                        ToastUtil.saveXperiaz03Path(wallpaperView.activity, backgroundPath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, XperiaZ03WallpaperServices.class);
                        return;
                    }
                } else if (savedWallpaper.type.equals("space")) {
                    // Space wallpapers look for a zip named after dirName but save the folder path
                    // without the suffix. For example, dirName s1 checks
                    // root/.ThemePlay/wallpaper/LiveWallpaper/s1.zip and stores
                    // root/.ThemePlay/wallpaper/LiveWallpaper/s1.
                    String type = savedWallpaper.type;
                    String dirName = savedWallpaper.dirName;
                    String separator = File.separator;
                    StringBuilder builder = new StringBuilder();
                    androidx.core.database.ConcatHelpers.appendAll(builder, KKStoreTabHostActivity.liveWallpaperRoot, separator,
                            ".ThemePlay/wallpaper/LiveWallpaper", separator);
                    String zipPath = androidx.appcompat.view.BuilderConcat.appendToString(builder, dirName, ".zip");
                    StringBuilder dirBuilder = new StringBuilder();
                    androidx.core.database.ConcatHelpers.appendAll(dirBuilder, KKStoreTabHostActivity.liveWallpaperRoot, separator,
                            ".ThemePlay/wallpaper/LiveWallpaper", separator);
                    String spacePath = dirBuilder.append(dirName).toString();
                    if (!type.equals("hypnotic_clock")) {
                        type.equals("bezier_clock");
                    }
                    // Without the zip nothing happens; this is the final branch, so the method
                    // ends either way.
                    if (new File(zipPath).exists()) {
                        ToastUtil.saveSpacePath(wallpaperView.activity, spacePath);
                        ToastUtil.startWallpaperService(wallpaperView.activity, SpaceWallpaperServices.class);
                    }
                }
            }
        }
    }
}
