package com.da.config.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.da.config.view.MediaView;

/** Skeleton: only what UiActionTask and PairActionRunnable use of the recommended-app screen. */
public class AppRecommendActivity extends AppCompatActivity {
    public RecommendInfo recommendInfo;
    public MediaView mediaView;

    public static class RecommendInfo {
        public String fileName;
        public String resourceUrl;
    }
}
