/*
 * Activity holding the recommended app's info, a file name and a resource URL, along with the
 * MediaView that displays it.
 */
package com.da.config.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.da.config.view.MediaView;

/** The recommended-app screen: only what UiActionTask and PairActionRunnable use of it. */
public class AppRecommendActivity extends AppCompatActivity {
    public RecommendInfo recommendInfo;
    public MediaView mediaView;

    public static class RecommendInfo {
        public String fileName;
        public String resourceUrl;
    }
}
