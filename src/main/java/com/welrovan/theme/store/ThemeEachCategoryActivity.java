/*
 * Shows one theme category in a grid. onCreate reads the category name from the launching intent,
 * calls loadThemes to fill the themes list, and only then builds ThemeGridAdapter over that same
 * list, so the grid starts with whatever the load produced. loadThemes fetches a JSON config and
 * turns each entry of the optional "layer_themes" array and the required "themes" array into a
 * ThemeData. It drops themes already present on disk, then keeps only those whose first category
 * matches the requested name. A receiver for the theme installed and uninstalled actions is
 * registered at the end of onCreate and unregistered in onDestroy.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import theme.ThemeEventReceiver;

import util.DeviceFlags;

import storage.FileUtil;

import util.BitmapUtils;

import model.ThemeData;

import app.theme.ui.ThemeGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeEachCategoryActivity extends AppCompatActivity {
    /**
     * Holds a resource ID, not a column count; onCreate turns it into the count with getInteger.
     */
    private static final int DEFAULT_COLUMNS = R.integer.theme_grid_columns_online;
    public Toolbar toolbar;
    public ThemeEventReceiver themeReceiver;
    public GridView gridView;
    /**
     * Once created, loadThemes clears and refills this same list object rather than replacing it,
     * so an adapter built over it keeps seeing the current contents.
     */
    public ArrayList themes;
    public ProgressDialog progressDialog;
    public ThemeGridAdapter adapter;
    public String themeJson;           //JSON string response
    public int themeCounter = 0;       //running index given to each theme that is not stored locally
    public final Handler handler = new Handler();
    public String categoryName;

    @Override
    public final void onCreate(Bundle bundle) {
        BitmapUtils.prepare();
        EdgeToEdge.enable(this);

        super.onCreate(bundle);
        setContentView(R.layout.theme_each_category_activity);
        DeviceFlags.setTranslucentStatus(this, true);
        DeviceFlags.setStatusBarDark(getWindow().getDecorView(), true);

        gridView = findViewById(R.id.photo_grid);

        // The category arrives as a serializable extra, so a non-String value would throw
        // ClassCastException here; a missing extra gives null and leaves the toolbar title
        // unchanged.
        categoryName = (String) getIntent().getSerializableExtra("wallpaper_data");

        // Runs before the adapter is built, so the adapter is handed the already filled list.
        loadThemes();

        if (adapter != null)
            adapter.release();
        //Create Adapter
        adapter = new ThemeGridAdapter(this, themes);

        gridView.setNumColumns(getResources().getInteger(DEFAULT_COLUMNS));
        gridView.setAdapter(adapter);

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
            }

            // Only a non-empty name replaces the toolbar title.
            if (!TextUtils.isEmpty(categoryName))
                toolbar.setTitle(categoryName);
        }

        //broadcast receiver
        themeReceiver = new ThemeEventReceiver(this, 5);

        IntentFilter filter = new IntentFilter("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");

        // The filter covers the two theme actions, and RECEIVER_NOT_EXPORTED keeps broadcasts sent
        // by other apps from reaching the receiver; onDestroy must unregister it.
        ContextCompat.registerReceiver(this, themeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Rebuilds themes from the config JSON. The list is emptied first and matching themes are
     * copied in only after both arrays are parsed into the staging list themesTemp, so a null
     * config or a parse failure leaves themes empty.
     */
    public final void loadThemes() {
        if (themes != null)
            themes.clear();
        else
            themes = new ArrayList<>();

        themeJson = null;
        try {
            // A failed fetch is swallowed and handled the same as having no config.
            themeJson = ThemeConfigService.getConfig();
        } catch (Exception ignored) {

        }

        if (themeJson != null) {
            ArrayList themesTemp = new ArrayList<>();
            //parse the json to build the theme list
            try {
                JSONObject obj = new JSONObject(themeJson);
                // optJSONArray means a missing or non-array "layer_themes" is skipped, unlike
                // "themes" below, which is required.
                JSONArray arr = obj.optJSONArray("layer_themes");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject theme = arr.getJSONObject(i);
                        ThemeData tmp = new ThemeData();

                        // These are the theme's own list fields, so filling the aliases fills tmp
                        // directly.
                        ArrayList<String> category = tmp.categories, preview = tmp.lateThumbnailUrls, largePreview = tmp.thumbnailUrls;

                        tmp.name = theme.optString("theme_name");
                        tmp.saveDir = FileUtil.themeDir;
                        // Missing numeric keys fall back to NaN for optDouble and 0 for optInt.
                        tmp.zipSize = theme.optDouble("zip_size");
                        tmp.themeId = theme.optInt("theme_id");
                        tmp.likeCount = theme.optInt("theme_like");
                        // A theme is prime when prime_tag is 1, or always when the app runs under
                        // one fixed package name.
                        tmp.isPrime = theme.optInt("prime_tag") == 1;
                        if ("launcher.mi.launcher.v2".equals(getPackageName()))
                            tmp.isPrime = true;
                        largePreview.clear();
                        JSONArray prv = theme.optJSONArray("theme_preview");
                        if (prv != null) {
                            for (int j = 0; j < prv.length(); j++) {
                                String s = prv.getString(j);
                                // Characters in the allow string stay as they are and everything
                                // else is percent-encoded, e.g. "a b.png" becomes "a%20b.png";
                                // keeping '%' leaves escapes already in the URL intact.
                                s = Uri.encode(s, "-![.:/,%?&=]");
                                // An entry carrying the marker is never appended. Under one fixed
                                // package name it overwrites an earlier plain entry: the marker
                                // and everything from the first '?' are removed and the result is
                                // compared, so ".../ZZZ_winner_a.png?v=2" gives ".../a.png", and a
                                // previously added ".../a.png" is replaced by the marked URL. With
                                // no earlier match, or under any other package, the entry is
                                // dropped.
                                if (s.contains("ZZZ_winner_")) {
                                    if ("com.winner.launcher".equals(getPackageName())) {
                                        String temp = s.replace("ZZZ_winner_", "");
                                        temp = Pattern.compile("\\?.*")
                                                .matcher(temp)
                                                .replaceAll("");
                                        for (int k = 0; k < largePreview.size(); k++) {
                                            if (TextUtils.equals(largePreview.get(k), temp)) {
                                                largePreview.set(k, s);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    largePreview.add(s);
                                }
                            }
                        }

                        // The second preview array is handled the same way but fills
                        // lateThumbnailUrls.
                        prv = theme.optJSONArray("theme_preview_9-20");
                        if (prv != null) {
                            for (int j = 0; j < prv.length(); j++) {
                                String s = prv.getString(j);
                                s = Uri.encode(s, "-![.:/,%?&=]");
                                if (s.contains("ZZZ_winner_")) {
                                    if ("com.winner.launcher".equals(getPackageName())) {
                                        String temp = s.replace("ZZZ_winner_", "");
                                        temp = Pattern.compile("\\?.*")
                                                .matcher(temp)
                                                .replaceAll("");
                                        for (int k = 0; k < preview.size(); k++) {
                                            if (TextUtils.equals(preview.get(k), temp)) {
                                                preview.set(k, s);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    preview.add(s);
                                }
                            }
                        }

                        // The first large preview becomes the cover. A theme without previews is
                        // skipped.
                        if (largePreview.isEmpty())
                            continue;
                        tmp.previewUrl = largePreview.get(0);

                        category.clear();
                        // "category_name" is required: a theme without it throws and ends the
                        // load. One with an empty array is skipped.
                        JSONArray cat = theme.getJSONArray("category_name");
                        for (int j = 0; j < cat.length(); j++)
                            category.add(cat.getString(j));

                        if (category.isEmpty())
                            continue;
                        tmp.category = category.get(0);

                        tmp.newHotTag = theme.optInt("new_hot_tag");

                        // optString gives an empty string for a missing "zip_url", and the theme
                        // is still marked downloadable.
                        String s = theme.optString("zip_url");
                        s = Uri.encode(s, "-![.:/,%?&=]");
                        tmp.zipUrl = s;
                        tmp.downloadable = true;

                        tmp.packageName = "com.welrovan.theme." + tmp.name;
                        // Index 19 is the length of "com.welrovan.theme.", so this is tmp.name
                        // again: "com.welrovan.theme.Blue" gives "Blue".
                        String path = tmp.packageName.substring(19);
                        // A theme whose file already exists under saveDir is left out entirely,
                        // and only the rest are numbered. themeCounter is a field that loadThemes
                        // never resets, so positions keep rising across calls.
                        File file = new File(tmp.saveDir + path);
                        if (!file.exists()) {
                            tmp.position = (themeCounter++);
                            themesTemp.add(tmp);
                        }
                    }
                }

                // getJSONArray throws when "themes" is absent. The catch below then runs, and the
                // layer themes parsed above are lost along with everything else.
                JSONArray array = obj.getJSONArray("themes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject theme = array.getJSONObject(i);
                    // Each entry is built exactly as in the loop above, and the two loops share
                    // themeCounter, so positions continue from the last layer theme.
                    ThemeData tmp = new ThemeData();

                    ArrayList<String> category = tmp.categories, preview = tmp.lateThumbnailUrls, largePreview = tmp.thumbnailUrls;

                    tmp.name = theme.optString("theme_name");
                    tmp.saveDir = FileUtil.themeDir;
                    tmp.zipSize = theme.optDouble("zip_size");
                    tmp.themeId = theme.optInt("theme_id");
                    tmp.likeCount = theme.optInt("theme_like");
                    tmp.isPrime = theme.optInt("prime_tag") == 1;
                    if ("launcher.mi.launcher.v2".equals(getPackageName()))
                        tmp.isPrime = true;
                    largePreview.clear();
                    JSONArray prv = theme.optJSONArray("theme_preview");
                    if (prv != null) {
                        for (int j = 0; j < prv.length(); j++) {
                            String s = prv.getString(j);
                            s = Uri.encode(s, "-![.:/,%?&=]");
                            if (s.contains("ZZZ_winner_")) {
                                if ("com.winner.launcher".equals(getPackageName())) {
                                    String temp = s.replace("ZZZ_winner_", "");
                                    temp = Pattern.compile("\\?.*")
                                            .matcher(temp)
                                            .replaceAll("");
                                    for (int k = 0; k < largePreview.size(); k++) {
                                        if (TextUtils.equals(largePreview.get(k), temp)) {
                                            largePreview.set(k, s);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                largePreview.add(s);
                            }
                        }
                    }

                    prv = theme.optJSONArray("theme_preview_9-20");
                    if (prv != null) {
                        for (int j = 0; j < prv.length(); j++) {
                            String s = prv.getString(j);
                            s = Uri.encode(s, "-![.:/,%?&=]");
                            if (s.contains("ZZZ_winner_")) {
                                if ("com.winner.launcher".equals(getPackageName())) {
                                    String temp = s.replace("ZZZ_winner_", "");
                                    temp = Pattern.compile("\\?.*")
                                            .matcher(temp)
                                            .replaceAll("");
                                    for (int k = 0; k < preview.size(); k++) {
                                        if (TextUtils.equals(preview.get(k), temp)) {
                                            preview.set(k, s);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                preview.add(s);
                            }
                        }
                    }

                    if (largePreview.isEmpty())
                        continue;
                    tmp.previewUrl = largePreview.get(0);

                    category.clear();
                    // Required here too: a theme without "category_name" throws and stops the
                    // whole load.
                    JSONArray cat = theme.getJSONArray("category_name");
                    for (int j = 0; j < cat.length(); j++)
                        category.add(cat.getString(j));

                    if (category.isEmpty())
                        continue;
                    tmp.category = category.get(0);

                    tmp.newHotTag = theme.optInt("new_hot_tag");

                    String s = theme.optString("zip_url");
                    s = Uri.encode(s, "-![.:/,%?&=]");
                    tmp.zipUrl = s;
                    tmp.downloadable = true;

                    tmp.packageName = "com.welrovan.theme." + tmp.name;
                    String path = tmp.packageName.substring(19);
                    File file = new File(tmp.saveDir + path);
                    if (!file.exists()) {
                        tmp.position = (themeCounter++);
                        themesTemp.add(tmp);
                    }
                }

                //add themes as per category to this themes list
                for (Object o : themesTemp) {
                    String category = ((ThemeData) o).category;
                    // Case-insensitive match on the primary category only. A null categoryName
                    // throws here once any theme reaches this point, leaving the list empty.
                    if (category != null && category.equalsIgnoreCase(categoryName.trim()))
                        themes.add(o);
                }
                // nextInt(4) returns 0 to 3, so one load in four shuffles the filtered list;
                // otherwise layer themes come first, in config order.
                if (new Random().nextInt(4) == 0)
                    Collections.shuffle(themes);
            } catch (Exception e) {
                // A parse error is only logged; nothing has reached themes yet when parsing fails,
                // so the grid stays empty.
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onDestroy() {
        // Clearing themes and releasing the adapter drop the loaded theme data; unregisterReceiver
        // pairs with the registration at the end of onCreate.
        super.onDestroy();
        if (themes != null)
            themes.clear();

        if (adapter != null)
            adapter.release();

        unregisterReceiver(themeReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow closes this screen, but the call still falls through to super, whose
            // result is returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
