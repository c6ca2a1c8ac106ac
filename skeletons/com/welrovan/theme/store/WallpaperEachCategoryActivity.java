package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Skeleton of src/main/java/com/welrovan/theme/store/WallpaperEachCategoryActivity.java (see pom.xml): the members ThemeChangeReceiver uses. */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    public final Handler handler = new Handler();
    public BaseAdapter adapter;
    public ProgressDialog progressDialog;
    public String searchKeyword;
    public ArrayList wallpapers;

    public final void loadWallpapers() {
    }
}
