package com.da.config.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton: only what UiActionTask reads of the recommended-app screen. */
public class AppRecommendActivity extends AppCompatActivity {
    public RecommendInfo recommendInfo;

    public static class RecommendInfo {
        public String fileName;
        public String resourceUrl;
    }
}
