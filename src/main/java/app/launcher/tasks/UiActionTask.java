/*
 * Runs one of several UI actions chosen by an integer kind, with two untyped operands whose types
 * depend on that kind. Kinds 0 and 2 to 8 start an activity, react to wallpaper bitmap load
 * states, show or load an ad, set the yearly price label, or start a resource download. Any other
 * kind, including 1, parses the theme store config into ThemeData entries from two JSON arrays and
 * skips unusable or already-saved themes. It appends channel-matched or Latest-category themes to
 * the list passed as first, then reorders it by a stored preference. The casts are unchecked, so
 * each kind must be paired with the operand types its branch casts to.
 */
package app.launcher.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.oreo.ad.billing.PrimeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.BaseAd;
import collection.ListUtil;
import downloads.ResourceDownloader;
import imaging.BitmapSource;
import imaging.SourceLoader;
import model.ThemeData;
import comparators.SortComparator;
import storage.FileUtil;

public final class UiActionTask implements Runnable {
    /**
     * Selects the branch in run; 1 and any value outside 0 and 2 to 8 fall through to the
     * theme-parsing default branch.
     */
    public final int kind;
    /**
     * Operand whose type depends on kind, for example the Activity for kind 0, the ad for kind 6,
     * the price string for kind 7, or the theme list to fill in the default branch.
     */
    public final Object first;
    /**
     * Operand whose type depends on kind, for example the Intent for kind 0 or the ThemeLatestView
     * whose context, activity, count and themes the default branch reads and updates.
     */
    public final Object second;

    /**
     * Stores the selector and both operands as given; nothing is checked until run casts them.
     */
    public UiActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the second operand before the kind and assigns the same three fields as the other
     * constructor, so both build an equivalent task.
     */
    public UiActionTask(Object second, int kind, Object first, boolean swap) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        // Each branch casts first and second to the types it expects; a mismatched pair throws
        // when that branch runs, unless the branch catches it.
        switch (kind) {
            case 0:
                // startActivity can throw, for example when no activity handles the intent; the
                // error is printed and run returns normally.
                try {
                    ((Activity) first).startActivity((Intent) second);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                WallpaperCropActivity activity = (WallpaperCropActivity) second;
                // Only state 2 counts as a successful load here: it enables the crop screen's
                // set-wallpaper button, while any other state shows a long failure toast and
                // finishes the crop activity.
                int status = ((BitmapSource) first).state;
                if (status != 2) {
                    Toast.makeText(activity, R.string.wallpaper_load_fail, Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    activity.setWallpaperButton.setEnabled(true);
                }
                break;
            case 3:
                // The picker's set button is enabled only when the loader reached state 2; any
                // other state leaves the button as it was and shows nothing.
                if (((SourceLoader) first).loadState == 2) {
                    ((WallpaperPickerActivity) second).setWallpaperButtonEnabled(true);
                }
                break;
            case 4:
                // Same rule as kind 3, but the state comes from a BitmapSource instead of a
                // SourceLoader.
                if (((BitmapSource) first).state == 2) {
                    ((WallpaperPickerActivity) second).setWallpaperButtonEnabled(true);
                }
                break;
            case 5:
                // The Activity is first and the ad is second; any exception from showing is
                // swallowed, so a failed show never leaves run.
                try{
                    ((BaseAd)second).show((Activity) first);
                } catch (Exception ignore) {
                }
                break;
            case 6:
                ((BaseAd)first).load((Context) second);
                break;
            case 7:
                // Kind 7 expects a price String in first and a PrimeActivity in second.
                updateYearlyPlanText();
                break;
            case 8:
                // Kind 8 expects a Context in first and an AppRecommendActivity in second.
                openResourceDownload();
                break;
            default:
                // Stays null when fetching fails, so the empty check below skips parsing and the
                // branch does nothing.
                String stringTheme = null;
                try {
                    // Any exception while fetching the config is ignored, which leads to the same
                    // skip as an empty config.
                    stringTheme = ThemeConfigService.getConfig();
                } catch (Exception ignore) { }

                if (!TextUtils.isEmpty(stringTheme)) {
                    // One try covers the whole parse. Any JSONException, such as a missing
                    // category_name array, abandons every remaining entry. Themes reach the first
                    // list only after both loops finish, so a failure inside the loops adds none
                    // of them, though the view's count may already have advanced.
                    try {
                        // Collects each parsed theme from both arrays that passes the checks and
                        // is not yet on disk; channel and category filtering happen afterwards.
                        List<ThemeData> themeDatas = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(stringTheme);
                        // layer_themes is parsed before themes, so its entries receive lower
                        // position values from the shared counter.
                        JSONArray arrLayer = jsonObject.optJSONArray("layer_themes");
                        if (arrLayer != null && arrLayer.length() > 0) {
                            for (int i = 0; i < arrLayer.length(); i++) {
                                JSONObject obj = arrLayer.getJSONObject(i);
                                ThemeData td = new ThemeData();
                                // Local aliases to the lists held by td; adding to or setting
                                // items in them changes td directly.
                                List<String> categories = td.categories;
                                List<String> thumbnailURLLates = td.lateThumbnailUrls;
                                List<String> thumbnailURLs = td.thumbnailUrls;

                                td.name = obj.optString("theme_name");
                                td.saveDir = FileUtil.themeDir;
                                td.themeId = obj.optInt("theme_id");
                                td.likeCount = obj.optInt("theme_like");
                                // optDouble gives NaN for a missing zip_size, while missing
                                // theme_id and theme_like become 0 through optInt.
                                td.zipSize = obj.optDouble("zip_size");
                                // A prime_tag of 1 marks the theme as prime; when the host
                                // context's package name equals the listed one, every theme is
                                // marked prime regardless of the tag.
                                int tag = obj.optInt("prime_tag");
                                td.isPrime = tag == 1;
                                String packageName = ((ThemeLatestView) second).getContext().getPackageName();
                                if ("launcher.mi.launcher.v2".equals(packageName)) {
                                    td.isPrime = true;
                                }
                                // Each preview URL is encoded first. Plain URLs are appended in
                                // array order, while URLs containing the marker are only used to
                                // replace an earlier entry and are never appended.
                                JSONArray previewArray = obj.optJSONArray("theme_preview");
                                if (previewArray != null) {
                                    for (int j = 0; j < previewArray.length(); j++) {
                                        String url =
                                                com.welrovan.theme.UrlHelper.encodeUrl(previewArray.getString(j));
                                        if (url != null) {
                                            // A marker URL is used only when the activity's
                                            // package name equals the listed one; otherwise it is
                                            // dropped and the thumbnail list is left unchanged.
                                            if (url.contains("ZZZ_winner_")) {
                                                //当前推客链接
                                                if ("com.winner.launcher".equals(((ThemeLatestView) second).activity.getPackageName())) {
                                                    // The key is the URL with the marker removed and
                                                    // everything from the first question mark cut off.
                                                    // For example, x/ZZZ_winner_a.jpg?v=2 gives the key
                                                    // x/a.jpg, and the full marker URL then replaces the
                                                    // first thumbnail containing that key.
                                                    String key = url.replace("ZZZ_winner_", "");
                                                    Matcher m = Pattern.compile("\\?.*").matcher(key);
                                                    key = m.replaceAll("");
                                                    for (int index = 0; index < thumbnailURLs.size(); index++) {
                                                        String oldThumbnail = thumbnailURLs.get(index);
                                                        // Only the first thumbnail containing the key is
                                                        // replaced. A marker URL that comes before its plain
                                                        // counterpart in the array finds nothing to replace
                                                        // and is lost.
                                                        if (oldThumbnail.contains(key)) {
                                                            //替换
                                                            thumbnailURLs.set(index, url);
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                thumbnailURLs.add(url);
                                            }
                                        }
                                    }
                                }

                                // The second preview list follows the same marker rules, except
                                // that the key must equal a stored URL exactly, and the package
                                // checked is the one from the view's context.
                                JSONArray thumbnailLateArray = obj.optJSONArray("theme_preview_9-20");
                                if (thumbnailLateArray != null) {
                                    for (int j = 0; j < thumbnailLateArray.length(); j++) {
                                        String url =
                                                com.welrovan.theme.UrlHelper.encodeUrl(thumbnailLateArray.getString(j));
                                        if (url.contains("ZZZ_winner_")) {
                                            //当前推客链接
                                            if ("com.winner.launcher".equals(((ThemeLatestView) second).getContext().getPackageName())) {
                                                String key = url.replace("ZZZ_winner_", "");
                                                Matcher m = Pattern.compile("\\?.*").matcher(key);
                                                key = m.replaceAll("");

                                                for (int index = 0; index < thumbnailURLLates.size(); index++) {
                                                    String oldThumbnail = thumbnailURLLates.get(index);
                                                    // Exact equality means x/a.jpg matches the key
                                                    // x/a.jpg, but a stored x/a.jpg?v=1 does not, unlike
                                                    // the containment test used for the first list.
                                                    if (TextUtils.equals(oldThumbnail, key)) {
                                                        //替换
                                                        thumbnailURLLates.set(index, url);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            thumbnailURLLates.add(url);
                                        }
                                    }
                                }

                                //获取预览图
                                if (null != thumbnailURLs) {
                                    // A theme with no preview URL left after the marker handling
                                    // is skipped; otherwise its first preview becomes previewUrl.
                                    if (thumbnailURLs.size() > 0) {
                                        td.previewUrl = thumbnailURLs.get(0);
                                    } else {
                                        continue;
                                    }
                                }

                                categories.clear();
                                // getJSONArray throws when category_name is absent, which ends the
                                // whole parse through the outer catch rather than skipping just
                                // this theme.
                                JSONArray categoryArray = obj.getJSONArray("category_name");
                                for (int j = 0; j < categoryArray.length(); j++) {
                                    String categoryTag = categoryArray.getString(j);
                                    categories.add(categoryTag);
                                }
                                if (null != categories) {
                                    // The first category later decides whether an unmatched theme
                                    // goes into the Latest list; a theme with an empty category
                                    // array is skipped.
                                    if (categories.size() > 0) {
                                        td.category = categories.get(0);
                                    } else {
                                        continue;
                                    }
                                }
                                td.zipUrl = com.welrovan.theme.UrlHelper.encodeUrl(obj.optString("zip_url"));

                                // A theme whose encoded zip URL is empty is skipped, so every kept
                                // theme has a download URL.
                                if (TextUtils.isEmpty(td.zipUrl)) {
                                    continue;
                                }
                                td.downloadable = true;
                                // Stripping the prefix again gives back the theme name, which is
                                // used as the folder under saveDir. For example, "Blue" becomes
                                // "com.welrovan.theme.Blue" and is checked at saveDir + "Blue".
                                td.packageName = "com.welrovan.theme." + td.name;
                                String path = td.packageName.substring("com.welrovan.theme.".length());
                                File file = new File(td.saveDir + path);
                                // Only themes not yet saved under saveDir are kept. Each kept
                                // theme takes the view's current count as its position and then
                                // advances it, so positions run on consecutively across both
                                // arrays and across repeated runs on the same view.
                                if (!file.exists()) {
                                    td.position = ((ThemeLatestView)second).count;
                                    ((ThemeLatestView)second).count++;
                                    themeDatas.add(td);
                                }
                            }
                        }

                        // The themes array is parsed like layer_themes, with two additions: tags
                        // come from tag_category, and both marker checks use the activity's
                        // package name.
                        JSONArray dataArray = jsonObject.optJSONArray("themes");
                        if (dataArray != null) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject obj = dataArray.getJSONObject(i);
                                ThemeData td = new ThemeData();
                                // Tags are added only in this loop, so layer_themes entries get no
                                // tags here, and channel matching below depends on tags read from
                                // this array.
                                List<String> tags = td.tags;
                                List<String> categories = td.categories;
                                List<String> thumbnailURLLates = td.lateThumbnailUrls;
                                List<String> thumbnailURLs = td.thumbnailUrls;
                                td.name = obj.optString("theme_name");
                                td.saveDir = FileUtil.themeDir;

                                td.themeId = obj.optInt("theme_id");
                                td.likeCount = obj.optInt("theme_like");
                                td.zipSize = obj.optDouble("zip_size");
                                int tag = obj.optInt("prime_tag");
                                td.isPrime =  tag == 1;
                                String packageName = ((ThemeLatestView) second).getContext().getPackageName();
                                // Same prime rule as for layer_themes, written as one expression.
                                td.isPrime =  "launcher.mi.launcher.v2".equals(packageName) || td.isPrime;

                                // tag_category is optional; when it is absent, this entry adds no
                                // tags and can only be kept through its Latest category.
                                tags.clear();
                                JSONArray tagArray = obj.optJSONArray("tag_category");
                                if (tagArray != null) {
                                    for (int j = 0; j < tagArray.length(); j++) {
                                        String categoryTag = tagArray.getString(j);
                                        tags.add(categoryTag);
                                    }
                                }

                                //process theme_preview
                                JSONArray previewArray = obj.optJSONArray("theme_preview");
                                //获取下发的包，判断是否推客包，如果是，则替换逻辑有不同
                                packageName = ((ThemeLatestView) second).activity.getPackageName();
                                if (previewArray != null) {
                                    for (int j = 0; j < previewArray.length(); j++) {
                                        String url = com.welrovan.theme.UrlHelper.encodeUrl(previewArray.getString(j));
                                        if (url != null) {
                                            if (url.contains("ZZZ_winner_")) {
                                                //当前推客链接
                                                if ("com.winner.launcher".equals(packageName)) {
                                                    String key = url.replace("ZZZ_winner_", "");
                                                    Matcher m = Pattern.compile("\\?.*").matcher(key);
                                                    key = m.replaceAll("");
                                                    for (int index = 0; index < thumbnailURLs.size(); index++) {
                                                        String oldThumbnail = thumbnailURLs.get(index);
                                                        if (oldThumbnail.contains(key)) {
                                                            //替换
                                                            thumbnailURLs.set(index, url);
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                thumbnailURLs.add(url);
                                            }
                                        }
                                    }
                                }

                                // Handled like the second preview list of layer_themes, with
                                // exact-equality replacement and the activity package check.
                                JSONArray thumbnailLateArray = obj.optJSONArray("theme_preview_9-20");
                                if (thumbnailLateArray != null) {
                                    for (int j = 0; j < thumbnailLateArray.length(); j++) {
                                        String url = com.welrovan.theme.UrlHelper.encodeUrl(thumbnailLateArray.getString(j));
                                        if (url.contains("ZZZ_winner_")) {
                                            //当前推客链接
                                            if ("com.winner.launcher".equals(packageName)) {
                                                String key = url.replace("ZZZ_winner_", "");
                                                Matcher m = Pattern.compile("\\?.*").matcher(key);
                                                key = m.replaceAll("");
                                                for (int index = 0; index < thumbnailURLLates.size(); index++) {
                                                    String oldThumbnail = thumbnailURLLates.get(index);
                                                    if (TextUtils.equals(oldThumbnail, key)) {
                                                        //替换
                                                        thumbnailURLLates.set(index, url);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            thumbnailURLLates.add(url);
                                        }
                                    }
                                }

                                //获取预览图
                                if (null != thumbnailURLs) {
                                    if (thumbnailURLs.size() > 0) {
                                        td.previewUrl = thumbnailURLs.get(0);
                                    } else {
                                        continue;
                                    }
                                }

                                categories.clear();
                                // As above, a missing category_name throws and abandons the rest
                                // of the parse.
                                JSONArray categoryArray = obj.getJSONArray("category_name");
                                for (int j = 0; j < categoryArray.length(); j++) {
                                    String categoryTag = categoryArray.getString(j);
                                    categories.add(categoryTag);
                                }
                                if (null != categories) {
                                    if (categories.size() > 0) {
                                        td.category = categories.get(0);
                                    } else {
                                        continue;
                                    }
                                }
                                td.zipUrl = com.welrovan.theme.UrlHelper.encodeUrl(obj.optString("zip_url"));

                                if (TextUtils.isEmpty(td.zipUrl)) {
                                    continue;
                                }

                                td.downloadable = true;

                                td.packageName = "com.welrovan.theme." + td.name;
                                String path = td.packageName.substring("com.welrovan.theme.".length());
                                File file = new File(td.saveDir + path);
                                if (!file.exists()) {
                                    td.position = ((ThemeLatestView)second).count;
                                    ((ThemeLatestView)second).count++;
                                    themeDatas.add(td);
                                }
                            }
                        }

                        // Themes whose tags match the store channel, kept apart so they can be
                        // moved to the front after shuffling.
                        List<ThemeData> winLatestMatch = new ArrayList<>();
                        // The caller's list is appended to, not cleared, so the shuffle, sort and
                        // inserts below also move entries it held before this run.
                        ArrayList<ThemeData> latestThemes = (ArrayList<ThemeData>) first;
                        for (ThemeData themeData : themeDatas) {
                            String channel = KKStoreTabHostActivity.channel;
                            // a theme matches when one of its tags is part of the channel
                            boolean matched = false;
                            if (!TextUtils.isEmpty(channel)) {
                                for (String tagName : themeData.tags) {
                                    // The test is whether the channel contains the tag, so a
                                    // channel WinA matches a theme tagged Win. An empty tag
                                    // matches any non-empty channel, and an empty channel matches
                                    // nothing.
                                    if (channel.contains(tagName)) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                            if (matched) {
                                latestThemes.add(themeData);
                                winLatestMatch.add(themeData);
                            } else {
                                // Unmatched themes are kept only when their first category equals
                                // Latest, ignoring case; all others are dropped from the result.
                                if (themeData.category.equalsIgnoreCase("Latest")) {
                                    latestThemes.add(themeData);
                                }
                            }
                        }

                        // Reordering and built-in inserts apply only when the list is non-empty,
                        // counting entries the caller added before.
                        if (ListUtil.isNotEmpty(latestThemes)) {
                            SharedPreferences sp = ((ThemeLatestView)second).
                                    activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
                            int sort = 0;
                            try {
                                // getInt throws ClassCastException if the key holds another type;
                                // the sort then stays 0 and the value is removed.
                                sort = sp.getInt("theme_latest_sort", 0);
                            } catch (Exception e) {
                                sp.edit().remove("theme_latest_sort").apply();
                            }
                            // Mode 0, also the default when the key is missing, shuffles. Mode 1
                            // sorts with SortComparator(3), and any other value keeps the order in
                            // which themes were added.
                            if (sort == 0) {
                                Collections.shuffle(latestThemes);
                                if (ListUtil.isNotEmpty(winLatestMatch)) {
                                    Collections.shuffle(winLatestMatch);
                                    String channel = KKStoreTabHostActivity.channel;
                                    // With a channel other than exactly Win and more than two
                                    // matches, two random matched themes are swapped into slots 0
                                    // and 1 and the rest stay shuffled. Otherwise every matched
                                    // theme is moved to the front: for example, with channel Win
                                    // and matches A and B, the list becomes A or B first, then the
                                    // other, then the rest.
                                    if (!TextUtils.equals(channel, "Win") && winLatestMatch.size() > 2) {
                                        Collections.swap(latestThemes, 0,
                                                latestThemes.indexOf(winLatestMatch.get(0)));
                                        Collections.swap(latestThemes, 1,
                                                latestThemes.indexOf(winLatestMatch.get(1)));
                                    } else {
                                        latestThemes.removeAll(winLatestMatch);
                                        latestThemes.addAll(0, winLatestMatch);
                                    }
                                }
                            } else if (sort == 1) {
                                Collections.sort(latestThemes, new SortComparator(3));
                            }

                            // When the host context's package name equals the listed one, four
                            // built-in themes are inserted near the top of the list.
                            if (TextUtils.equals(((ThemeLatestView)second).getContext().getPackageName(),
                                    "launcher.mi.launcher.v2")) {
                                // This built-in uses a bundled drawable as its preview, is flagged
                                // as the default and gets no zip URL, unlike the three below,
                                // which each download a zip.
                                ThemeData defaultTheme = new ThemeData();
                                defaultTheme.name = "MIUI Light Luxury";
                                defaultTheme.packageName = ((ThemeLatestView)second).getContext().getPackageName() +
                                        ".Mi10";
                                defaultTheme.isInstalled = false;
                                defaultTheme.thumbnailUrls.add("https://cdn.example/constellation_theme/miui_preview_defalut_2.jpg");
                                defaultTheme.previewUrl = "https://cdn.example/constellation_theme/miui_preview_defalut_2.jpg";
                                defaultTheme.saveDir = FileUtil.themeDir;
                                defaultTheme.downloadable = true;
                                // All four built-ins take the view's themes size as position, so
                                // they share one value instead of advancing the count.
                                defaultTheme.position = ((ThemeLatestView)second).themes.size();
                                defaultTheme.zipSize = 0.12;
                                defaultTheme.previewResId = R.drawable.wallpaper_default;
                                defaultTheme.likeCount = 7398;
                                defaultTheme.localLikeCount = 7398;
                                defaultTheme.isDefault = true;

                                ThemeData miUIMan = new ThemeData();
                                miUIMan.name = "MIUI Man";
                                miUIMan.packageName = "com.welrovan.theme.MIUI Man";
                                miUIMan.downloadable = true;
                                miUIMan.zipUrl = "https://cdn.example/constellation_theme/MIUI Man.zip";
                                miUIMan.thumbnailUrls.add("https://cdn.example/constellation_theme/miui_preview_man_2.jpg");
                                miUIMan.previewUrl = "https://cdn.example/constellation_theme/miui_preview_man_2.jpg";
                                miUIMan.saveDir = FileUtil.themeDir;
                                miUIMan.isInstalled = false;
                                miUIMan.position = ((ThemeLatestView)second).themes.size();
                                miUIMan.likeCount = 5342;
                                miUIMan.zipSize = 0.12;

                                ThemeData miUILady = new ThemeData();
                                miUILady.name = "MIUI Lady";
                                miUILady.packageName = "com.welrovan.theme.MIUI Lady";
                                miUILady.downloadable = true;
                                miUILady.zipUrl = "https://cdn.example/constellation_theme/MIUI Lady.zip";
                                miUILady.thumbnailUrls.add("https://cdn.example/constellation_theme/miui_preview_lady_2.jpg");
                                miUILady.previewUrl = "https://cdn.example/constellation_theme/miui_preview_lady_2.jpg";
                                miUILady.saveDir = FileUtil.themeDir;
                                miUILady.isInstalled = false;
                                miUILady.position = ((ThemeLatestView)second).themes.size();
                                miUILady.likeCount = 4811;
                                miUILady.zipSize = 0.12;

                                ThemeData businessMIUI = new ThemeData();
                                businessMIUI.name = "MIUI Business";
                                businessMIUI.packageName = "com.welrovan.theme.MIUI Business";
                                businessMIUI.downloadable = true;
                                businessMIUI.zipUrl = "https://cdn.example/constellation_theme/MIUI Business.zip";
                                businessMIUI.thumbnailUrls.add("https://cdn.example/constellation_theme/miui_preview_business_2.jpg");
                                businessMIUI.previewUrl = "https://cdn.example/constellation_theme/miui_preview_business_2.jpg";
                                businessMIUI.saveDir = FileUtil.themeDir;
                                businessMIUI.isInstalled = false;
                                businessMIUI.position = ((ThemeLatestView)second).themes.size();
                                businessMIUI.zipSize = 0.13;
                                businessMIUI.likeCount = 3951;

                                // Each bound is one larger than the last because every insert
                                // grows the list, and none passes the list's end. Later inserts can
                                // push earlier built-ins further back.
                                latestThemes.add(new Random().nextInt(Math.min(4, latestThemes.size() + 1)), businessMIUI);
                                // For example, with 10 themes the first insert lands at index 0 to
                                // 3, this one at 0 to 4, the next at 0 to 5 and the last at 0 to
                                // 6. With a single theme the four bounds are 2, 3, 4 and 5.
                                latestThemes.add(new Random().nextInt(Math.min(5, latestThemes.size() + 1)), miUIMan);
                                latestThemes.add(new Random().nextInt(Math.min(6, latestThemes.size() + 1)), miUILady);
                                latestThemes.add(new Random().nextInt(Math.min(7, latestThemes.size() + 1)), defaultTheme);
                            }
                        }
                        latestThemes.size();
                    } catch (Exception e) {
                        // A parse or list error is printed and swallowed, so run returns normally
                        // with the caller's list unchanged if the failure came inside the parse
                        // loops.
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Sets the label only when the activity has created it; a null label means the price is not
     * shown.
     */
    private void updateYearlyPlanText() {
        PrimeActivity primeActivity = (PrimeActivity) second;
        if (primeActivity.yearlyPriceText != null) {
            // For example, a first of 9.99 gives the text Yearly plan: 9.99/year; first must be a
            // String or the cast throws.
            primeActivity.yearlyPriceText.setText("Yearly plan: " + ((String)first) + "/year");
        }
    }

    /**
     * Reads the file name and URL from the recommend activity's info, and takes the Context from
     * first.
     */
    private void openResourceDownload() {
        AppRecommendActivity recommendActivity = (AppRecommendActivity) second;
        String fileName = recommendActivity.recommendInfo.fileName;
        Uri fileUrl = Uri.parse(recommendActivity.recommendInfo.resourceUrl);
        Context context = (Context) first;
        // Passes the parsed URL and file name on with the fixed big_resource string as the last
        // argument.
        ResourceDownloader.download(context, fileUrl, fileName, "big_resource");
    }
}
