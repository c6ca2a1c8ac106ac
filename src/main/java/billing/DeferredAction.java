/*
 * Runs one of several deferred jobs chosen by type and casts target to the object that job needs,
 * so a mismatched target fails with ClassCastException. Types 0 to 2 set up UI: a fresh adapter
 * for the prime screen's list, a default gradient wallpaper, and a call into
 * WallpaperSelectFragment. Type 3 refreshes cached recommendation data through a network request
 * at most every 12 hours. Type 4 passes the target to InterstitialAdLoader.b, and any other value
 * goes to MineThemeView.runDeferred.
 */
package billing;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ironsource.dn;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.MineThemeView;
import com.oreo.ad.billing.PrimeActivityNew;
import com.oreo.launcher.databinding.ActivityPrimeS20Binding;
import com.oreo.launcher.welcomeguide.ThemeSelectFragment;
import com.oreo.launcher.welcomeguide.WallpaperSelectFragment;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;

import compat.CompatCheck;
import mixad.AdConfig;
import mixad.BundleEncoder;
import mixad.PayloadSender;
import recommend.RecommendStore;
import support.AdIdHelper;
import support.DeviceFlags;
import support.EventPoster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class DeferredAction implements Runnable{
    public final int type;
    public final Object target;

    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                int flags = PrimeActivityNew.flags;
                PrimeActivityNew primeActivity = (PrimeActivityNew) target;
                ActivityPrimeS20Binding binding = primeActivity.getBinding();
                // Each run sets a new adapter, replacing any earlier one.
                PrimeItemAdapter adapter = new PrimeItemAdapter(primeActivity);
                binding.recyclerView.setAdapter(adapter);
                break;
            case 1:
                ThemeSelectFragment fragment = (ThemeSelectFragment) target;

                if (!DeviceFlags.check()) {
                    CompatCheck.applyWallpaper(fragment.getActivity(), fragment.getResources(), R.drawable.ic_wallpaper_gradient_1);
                }
                break;
            case 2:
                WallpaperSelectFragment.runDeferred((WallpaperSelectFragment) target);
                break;
            case 3:
                int configFlag = AdConfig.initFlag;
                Context context = (Application) target;
                Context applicationContext = context.getApplicationContext();
                SharedPreferences preferences;
                try {
                    // If the preferences cannot be opened, the job prints the error and ends
                    // without refreshing.
                    preferences = context.getSharedPreferences("mix_ad_pref", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The -1 default makes the age huge on a first run, so the request goes ahead.
                long lastRequestTime = preferences.getLong("last_req_times", -1L);
                // Without an external cache directory no refresh happens at all.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    File dataDir = new File(cacheDir, "da_cache");
                    // Refresh the recommendation data when missing or older than 12 hours
                    if ((!new File(dataDir, "recommend_data.json").exists() || System.currentTimeMillis() - lastRequestTime > 43200000L)
                            && !TextUtils.isEmpty("https://server.example/personal/config.php")) {
                        SharedPreferences appPreferences = applicationContext.getSharedPreferences("mix_ad_pref", 0);
                        long now = System.currentTimeMillis();
                        // This second check uses only the stored time. Example: if the data file
                        // is missing but the last request was 2 hours ago, the outer test passes,
                        // this one fails, and nothing is fetched.
                        if (now - appPreferences.getLong("last_req_times", -1L) >= 43200000L) {
                            try {
                                Bundle request = new Bundle();
                                String advertisingId = AdIdHelper.getAdvertisingId(applicationContext);
                                request.putString("application", "appName");
                                request.putString("app_name", "");
                                request.putString("placement_id", "recommend");
                                request.putString("gaid", advertisingId);
                                byte[] payload = BundleEncoder.encode(request);
                                String response;
                                // A null encoded payload skips sending and leaves the response
                                // null.
                                if (payload != null) {
                                    response = PayloadSender.send(payload);
                                } else {
                                    response = null;
                                }

                                // An empty or [] response keeps the old data and timestamp, so the
                                // next run requests again.
                                if (!TextUtils.isEmpty(response) && !TextUtils.equals("[]", response)) {
                                    String data = RecommendStore.prepareData(applicationContext, response);
                                    // commit writes synchronously, storing the new time and
                                    // removing recents and recommend_data before the new data is
                                    // saved.
                                    appPreferences.edit().putLong("last_req_times", now).remove("recents").remove("recommend_data").commit();
                                    RecommendStore.saveData(applicationContext, data);
                                }

                                // Posted whether or not new data was stored.
                                EventPoster.post(new androidx.profileinstaller.d(applicationContext, 2));
                                ArrayList items = RecommendStore.items;
                            } catch (IOException e) {
                                // A failure before the timestamp is written leaves it unchanged,
                                // so the next run retries.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 4:
                InterstitialAdLoader.b((dn) target);
                break;
            default:
                MineThemeView.runDeferred((MineThemeView) target);
        }

    }
}
