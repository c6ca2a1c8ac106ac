package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton: the theme download screen, started with "theme_data"; the download screen issue writes it. */
public class ThemeDownloadActivity extends AppCompatActivity {
}
